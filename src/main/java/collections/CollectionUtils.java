package collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Forwarding facade. Each method passes its arguments unchanged to CollectionUtilsBase or one of
 * the list helper classes. Empty, null and out-of-range behavior therefore belongs to those
 * classes.
 */
public final class CollectionUtils extends CollectionUtilsBase {
    /**
     * The formatting arguments keep the delegate's order. defaultsMask and marker go through
     * uninterpreted, and the delegate's result is returned as is.
     */
    public static Appendable joinToWithDefaults(Iterable iterable, Appendable buffer, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform,
            int defaultsMask, Object marker) {
        return CollectionUtilsBase.joinToWithDefaults(iterable, buffer, separator, prefix, postfix, limit, truncated,
                transform, defaultsMask, marker);
    }

    public static String joinToStringWithDefaults(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int defaultsMask,
            Object marker) {
        return CollectionUtilsBase.joinToStringWithDefaults(iterable, separator, prefix, postfix, limit, truncated,
                transform, defaultsMask, marker);
    }

    public static Object last(List list) {
        return CollectionUtilsBase.last(list);
    }

    public static Comparable maxElement(Iterable iterable) {
        return CollectionUtilsBase.maxElement(iterable);
    }

    public static List plusAll(Collection collection, Iterable elements) {
        return CollectionUtilsBase.plusAll(collection, elements);
    }

    public static List plusElement(Collection collection, Object element) {
        return CollectionUtilsBase.plusElement(collection, element);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionUtilsBase.firstOrNull(iterable);
    }

    public static List toList(Iterable iterable) {
        return CollectionUtilsBase.toList(iterable);
    }

    public static List toMutableList(Collection collection) {
        return CollectionUtilsBase.toMutableList(collection);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionUtilsBase.toSet(iterable);
    }

    /**
     * listOfOne goes to SingletonLists, while the other list builders use ListUtils.
     */
    public static List listOfOne(Object element) {
        return SingletonLists.listOfOne(element);
    }

    /**
     * fromIndex and toIndex are passed as given. Any range check happens in ListUtils.
     */
    public static int binarySearchWithDefaults(List list, Comparable element, int fromIndex, int toIndex,
            int defaultsMask, Object marker) {
        return ListUtils.binarySearchWithDefaults(list, element, fromIndex, toIndex, defaultsMask, marker);
    }

    public static List emptyList() {
        return ListUtils.emptyList();
    }

    public static int lastIndex(List list) {
        return ListUtils.lastIndex(list);
    }

    public static List arrayListOf(Object... elements) {
        return ListUtils.arrayListOf(elements);
    }

    public static List listOf(Object... elements) {
        return ListUtils.listOf(elements);
    }

    public static List mutableListOf(Object... elements) {
        return ListUtils.mutableListOf(elements);
    }

    public static List optimizeReadOnly(List list) {
        return ListUtils.optimizeReadOnly(list);
    }

    /**
     * Whether and what this throws is decided by ListUtils. No code here follows the call.
     */
    public static void throwIndexOverflow() {
        ListUtils.throwIndexOverflow();
    }

    /**
     * defaultSize is handed on unchanged. It is not applied here.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return IterableSizes.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static void reverseInPlace(List list) {
        ListReversal.reverseInPlace(list);
    }

    /**
     * Overloads are chosen at compile time: an Object[] argument selects the array version, any
     * Iterable selects this one.
     */
    public static boolean addAll(Collection collection, Iterable elements) {
        return MutableCollectionUtils.addAll(collection, elements);
    }

    public static boolean addAll(Collection collection, Object[] elements) {
        return MutableCollectionUtils.addAll(collection, elements);
    }

    public static List asReversed(List list) {
        return ReversedViews.asReversed(list);
    }

    public static Sequence asSequence(Iterable iterable) {
        return CollectionUtilsBase.asSequence(iterable);
    }

    public static List takeLast(List list, int count) {
        return CollectionUtilsBase.takeLast(list, count);
    }

    public static Object first(List list) {
        return CollectionUtilsBase.first(list);
    }
}
