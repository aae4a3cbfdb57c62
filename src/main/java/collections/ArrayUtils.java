package collections;

import java.util.List;

/**
 * Forwarding facade over ArrayOperations and ArrayUtilsBase. Arguments pass through unchanged, so
 * range checks and null handling belong to those classes.
 */
public final class ArrayUtils extends ArrayUtilsBase {
    public static List asList(Object[] array) {
        return ArrayOperations.asList(array);
    }

    /**
     * Arguments run destination, destinationOffset, startIndex, endIndex. Swapping the offset with
     * a range bound still compiles, since all are int.
     */
    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex,
            int endIndex) {
        return ArrayOperations.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /**
     * defaultsMask and marker are handed on as given. This class never interprets them.
     */
    public static byte[] copyIntoWithDefaults(byte[] source, byte[] destination, int destinationOffset,
            int startIndex, int endIndex, int defaultsMask, Object marker) {
        return ArrayOperations.copyIntoWithDefaults(source, destination, destinationOffset, startIndex, endIndex,
                defaultsMask, marker);
    }

    public static float[] copyIntoWithDefaults(float[] source, float[] destination, int destinationOffset,
            int startIndex, int endIndex, int defaultsMask, Object marker) {
        return ArrayOperations.copyIntoWithDefaults(source, destination, destinationOffset, startIndex, endIndex,
                defaultsMask, marker);
    }

    public static Object[] copyIntoWithDefaults(Object[] source, Object[] destination, int destinationOffset,
            int startIndex, int endIndex, int defaultsMask, Object marker) {
        return ArrayOperations.copyIntoWithDefaults(source, destination, destinationOffset, startIndex, endIndex,
                defaultsMask, marker);
    }

    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return ArrayOperations.copyOfRange(array, fromIndex, toIndex);
    }

    public static void fill(Object[] array, Object element, int fromIndex, int toIndex) {
        ArrayOperations.fill(array, element, fromIndex, toIndex);
    }

    public static void fillWithDefaults(float[] array, float element, int fromIndex, int toIndex, int defaultsMask,
            Object marker) {
        ArrayOperations.fillWithDefaults(array, element, fromIndex, toIndex, defaultsMask, marker);
    }

    public static void fillWithDefaults(Object[] array, Object element, int fromIndex, int toIndex,
            int defaultsMask, Object marker) {
        ArrayOperations.fillWithDefaults(array, element, fromIndex, toIndex, defaultsMask, marker);
    }

    /**
     * From here on calls go to ArrayUtilsBase, not ArrayOperations.
     */
    public static List chunked(Object[] array, int size) {
        return ArrayUtilsBase.chunked(array, size);
    }

    public static int lastIndex(Object[] array) {
        return ArrayUtilsBase.lastIndex(array);
    }

    public static Object getOrNull(Object[] array, int index) {
        return ArrayUtilsBase.getOrNull(array, index);
    }

    /**
     * The return type is the primitive char, so this method itself can never return null. What it
     * yields for empty or multi-element input is set by ArrayUtilsBase.
     */
    public static char singleOrNull(char[] chars) {
        return ArrayUtilsBase.singleOrNull(chars);
    }

    public static Object lastOrNull(Object[] array) {
        return ArrayUtilsBase.lastOrNull(array);
    }

    public static List toList(Object[] array) {
        return ArrayUtilsBase.toList(array);
    }

    public static List toMutableList(Object[] array) {
        return ArrayUtilsBase.toMutableList(array);
    }
}
