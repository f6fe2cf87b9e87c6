// Shim: b8.x_2 is kotlin.collections.EmptyMap (internal in Kotlin); `h` is its INSTANCE.
package b8;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class x_2 {
    private x_2() {
    }

    public static final Map h = MapsKt.emptyMap();
}
