package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Static entry points that only forward to Kotlin's MapsKt. Null, empty and duplicate input
 * behave as it defines.
 */
public final class MapUtils {
    public static int mapCapacity(int i) {
        return MapsKt.mapCapacity(i);
    }

    public static Map emptyMap() {
        return MapsKt.emptyMap();
    }

    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map linkedMapOf(Pair... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    public static Map mapFromPairs(Iterable iterable) {
        return MapsKt.toMap(iterable);
    }

    public static Map copyMap(Map map) {
        return MapsKt.toMutableMap(map);
    }

    public static Map readOnlyCopy(Map map) {
        return MapsKt.toMap(map);
    }
}
