// Shim: b8.j0_2 is kotlin.collections.SetsKt (merged parts); Q = minus(Iterable).
package b8;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class j0_2 {
    private j0_2() {
    }

    public static <T> Set<T> Q(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.minus(set, elements);
    }
}
