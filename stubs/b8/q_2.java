// Shim: b8.q_2 is kotlin.collections.CollectionsKt__IterablesKt; V = collectionSizeOrDefault (internal in
// Kotlin, so Java).
package b8;

import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {
    }

    public static int V(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
