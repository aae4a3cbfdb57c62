/*
 * Wraps Arrays.asList, which returns a fixed-size list that writes through to the array.
 */
package collections;

import java.util.Arrays;
import java.util.List;

class ArrayHelper {
    static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
