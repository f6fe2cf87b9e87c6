// Shim: b8.w_2 is kotlin.collections.EmptyList (internal in Kotlin); `h` is its INSTANCE.
package b8;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class w_2 {
    private w_2() {
    }

    public static final List h = CollectionsKt.emptyList();
}
