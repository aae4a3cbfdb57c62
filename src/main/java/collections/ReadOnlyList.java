/*
 * Bridges java.util.List's size() and remove(int) to the abstract elementCount() and
 * removeAt(int). Both bridges are final, so subclasses implement only those two and get.
 */
package collections;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ReadOnlyList<E> extends AbstractList<E> implements List<E>, KMappedMarker {
    protected ReadOnlyList() {}

    public abstract E removeAt(int i);

    public abstract int elementCount();

    @Override // java.util.AbstractList
    public final E remove(int i) {
        return removeAt(i);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection
    public final int size() {
        return elementCount();
    }
}
