/*
 * Each method maps one Java call to a Kotlin ArraysKt or CollectionsKt function. The WithDefaults
 * variants fill the omitted arguments from a bit mask before making the call.
 */
package collections;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Forwarding facade over Kotlin's ArraysKt. Arguments pass through unchanged, so range checks and
 * null handling belong to it.
 */
public final class ArrayUtils {
    /**
     * Returns a list view over the array, not a copy.
     */
    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex,
            int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /**
     * defaultsMask marks the arguments left out, as in Kotlin's synthetic copyInto$default (which Java
     * can't call): those take Kotlin's defaults here. marker is unused.
     */
    public static byte[] copyIntoWithDefaults(byte[] source, byte[] destination, int destinationOffset,
            int startIndex, int endIndex, int defaultsMask, Object marker) {
        // Bit 2 defaults destinationOffset to 0, bit 4 defaults startIndex to 0 and bit 8 defaults
        // endIndex to source.length. For example, mask 12 on a 10-element source copies all of it
        // to destinationOffset.
        return ArraysKt.copyInto(source, destination, (defaultsMask & 2) != 0 ? 0 : destinationOffset,
                (defaultsMask & 4) != 0 ? 0 : startIndex, (defaultsMask & 8) != 0 ? source.length : endIndex);
    }

    public static float[] copyIntoWithDefaults(float[] source, float[] destination, int destinationOffset,
            int startIndex, int endIndex, int defaultsMask, Object marker) {
        // Uses the same mask bits as the byte overload.
        return ArraysKt.copyInto(source, destination, (defaultsMask & 2) != 0 ? 0 : destinationOffset,
                (defaultsMask & 4) != 0 ? 0 : startIndex, (defaultsMask & 8) != 0 ? source.length : endIndex);
    }

    public static Object[] copyIntoWithDefaults(Object[] source, Object[] destination, int destinationOffset,
            int startIndex, int endIndex, int defaultsMask, Object marker) {
        // Uses the same mask bits as the byte overload.
        return ArraysKt.copyInto(source, destination, (defaultsMask & 2) != 0 ? 0 : destinationOffset,
                (defaultsMask & 4) != 0 ? 0 : startIndex, (defaultsMask & 8) != 0 ? source.length : endIndex);
    }

    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static void fill(Object[] array, Object element, int fromIndex, int toIndex) {
        ArraysKt.fill(array, element, fromIndex, toIndex);
    }

    public static void fillWithDefaults(float[] array, float element, int fromIndex, int toIndex, int defaultsMask,
            Object marker) {
        // Bit 2 defaults fromIndex to 0 and bit 4 defaults toIndex to array.length. For example,
        // mask 4 with fromIndex 3 on 5 elements fills indices 3 and 4.
        ArraysKt.fill(array, element, (defaultsMask & 2) != 0 ? 0 : fromIndex,
                (defaultsMask & 4) != 0 ? array.length : toIndex);
    }

    public static void fillWithDefaults(Object[] array, Object element, int fromIndex, int toIndex,
            int defaultsMask, Object marker) {
        // Uses the same mask bits as the float overload.
        ArraysKt.fill(array, element, (defaultsMask & 2) != 0 ? 0 : fromIndex,
                (defaultsMask & 4) != 0 ? array.length : toIndex);
    }

    /**
     * Splits the array into lists of size elements, and the last list may be shorter; Kotlin
     * rejects a size of 0 or less.
     */
    public static List chunked(Object[] array, int size) {
        return CollectionsKt.chunked(ArraysKt.asList(array), size);
    }

    /**
     * Returns size - 1, so an empty array gives -1.
     */
    public static int lastIndex(Object[] array) {
        return ArraysKt.getLastIndex(array);
    }

    /**
     * Returns null for an index outside the array instead of throwing.
     */
    public static Object getOrNull(Object[] array, int index) {
        return ArraysKt.getOrNull(array, index);
    }

    /**
     * The only character, or null for empty or multi-element input.
     */
    public static Character singleOrNull(char[] chars) {
        return ArraysKt.singleOrNull(chars);
    }

    public static Object lastOrNull(Object[] array) {
        return ArraysKt.lastOrNull(array);
    }

    /**
     * This and toMutableList return new lists, unlike asList, and only toMutableList's result can
     * be changed.
     */
    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    public static List toMutableList(Object[] array) {
        return ArraysKt.toMutableList(array);
    }
}
