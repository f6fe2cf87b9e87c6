// Shim: b8.c0_2 is kotlin.collections.MapsKt (merged parts); getValue's parameters come reordered.
package b8;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class c0_2 {
    private c0_2() {
    }

    public static Object s0(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> t0(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map v0(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }
}
