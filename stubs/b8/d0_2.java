// Shim: b8.d0_2 is kotlin.collections.MapsKt__MapsJVMKt; r0 = mapOf(pair).
package b8;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class d0_2 {
    private d0_2() {
    }

    public static Map r0(Pair pair) {
        return MapsKt.mapOf(pair);
    }
}
