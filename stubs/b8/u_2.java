// Shim: b8.u_2 is kotlin.collections.CollectionsKt__MutableCollectionsKt; a0 = addAll(Iterable).
package b8;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class u_2 {
    private u_2() {
    }

    public static boolean a0(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
