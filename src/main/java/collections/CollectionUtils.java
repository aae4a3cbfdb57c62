package collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Forwarding facade. Each method passes its arguments unchanged to Kotlin's CollectionsKt. Empty,
 * null and out-of-range behavior therefore belongs to it.
 */
public final class CollectionUtils {
    /**
     * The formatting arguments keep the delegate's order. defaultsMask marks the arguments left out,
     * as in Kotlin's synthetic joinTo$default (which Java can't call): those take Kotlin's defaults
     * here. marker is unused, and the delegate's result is returned as is.
     */
    public static Appendable joinToWithDefaults(Iterable iterable, Appendable buffer, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform,
            int defaultsMask, Object marker) {
        return CollectionsKt.joinTo(iterable, buffer, (defaultsMask & 2) != 0 ? ", " : separator,
                (defaultsMask & 4) != 0 ? "" : prefix, (defaultsMask & 8) != 0 ? "" : postfix,
                (defaultsMask & 16) != 0 ? -1 : limit, (defaultsMask & 32) != 0 ? "..." : truncated,
                (defaultsMask & 64) != 0 ? null : transform);
    }

    public static String joinToStringWithDefaults(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int defaultsMask,
            Object marker) {
        return CollectionsKt.joinToString(iterable, (defaultsMask & 1) != 0 ? ", " : separator,
                (defaultsMask & 2) != 0 ? "" : prefix, (defaultsMask & 4) != 0 ? "" : postfix,
                (defaultsMask & 8) != 0 ? -1 : limit, (defaultsMask & 16) != 0 ? "..." : truncated,
                (defaultsMask & 32) != 0 ? null : transform);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static Comparable maxElement(Iterable iterable) {
        return CollectionsKt.max((Iterable<Comparable>) iterable);
    }

    public static List plusAll(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static List plusElement(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List toMutableList(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /**
     * listOfOne goes to the one-element listOf, the other list builders to the vararg forms.
     */
    public static List listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }

    /**
     * fromIndex and toIndex are passed as given unless defaultsMask leaves them out (then 0 and
     * size). Any range check happens in CollectionsKt.
     */
    public static int binarySearchWithDefaults(List list, Comparable element, int fromIndex, int toIndex,
            int defaultsMask, Object marker) {
        return CollectionsKt.binarySearch(list, element, (defaultsMask & 2) != 0 ? 0 : fromIndex,
                (defaultsMask & 4) != 0 ? list.size() : toIndex);
    }

    public static List emptyList() {
        return CollectionsKt.emptyList();
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List arrayListOf(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List mutableListOf(Object... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static List optimizeReadOnly(List list) {
        return CollectionsKt.optimizeReadOnlyList(list);
    }

    /**
     * Whether and what this throws is decided by CollectionsKt. No code here follows the call.
     */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /**
     * defaultSize is handed on unchanged. It is not applied here.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static void reverseInPlace(List list) {
        CollectionsKt.reverse(list);
    }

    /**
     * Overloads are chosen at compile time: an Object[] argument selects the array version, any
     * Iterable selects this one.
     */
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static boolean addAll(Collection collection, Object[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static List asReversed(List list) {
        return CollectionsKt.asReversed(list);
    }

    public static Sequence asSequence(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    public static List takeLast(List list, int count) {
        return CollectionsKt.takeLast(list, count);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }
}
