package collections;

import java.util.Map;

import kotlin.Pair;

/**
 * Static entry points that only forward to MapSizing and MapBuilders. Null, empty and duplicate
 * input behave as those classes define.
 */
public final class MapUtils extends MapUtilsBase {
    public static int mapCapacity(int i) {
        return MapSizing.mapCapacity(i);
    }

    public static Map emptyMap() {
        return MapBuilders.emptyMap();
    }

    public static Map mapOf(Pair... pairs) {
        return MapBuilders.mapOf(pairs);
    }

    public static Map linkedMapOf(Pair... pairs) {
        return MapBuilders.linkedMapOf(pairs);
    }

    public static Map mapFromPairs(Iterable iterable) {
        return MapBuilders.mapFromPairs(iterable);
    }

    public static Map copyMap(Map map) {
        return MapBuilders.copyMap(map);
    }

    public static Map readOnlyCopy(Map map) {
        return MapBuilders.readOnlyCopy(map);
    }
}
