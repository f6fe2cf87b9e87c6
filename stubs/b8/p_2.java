// Shim: b8.p_2 is kotlin.collections.CollectionsKt (R8 merged its ___CollectionsKt parts); each member hands on
// to the real one (R8 reordered getOrNull's parameters and dropped joinToString's limit/truncated).
package b8;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class p_2 {
    private p_2() {
    }

    public static Object p0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> J0(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static <T> List<T> H0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> java.util.Set<T> S0(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static double f0(Iterable values) {
        return CollectionsKt.averageOfFloat(values);
    }

    public static Object m0(List list) {
        return CollectionsKt.first(list);
    }

    public static Object u0(List list) {
        return CollectionsKt.last(list);
    }

    public static Object o0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object F0(List list) {
        return CollectionsKt.singleOrNull(list);
    }

    public static Object v0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> List<List<T>> g0(Iterable<? extends T> iterable, int size) {
        return CollectionsKt.chunked(iterable, size);
    }

    public static <T> List<T> O0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> P0(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** joinToString$default; mask bits 1/2/4 default the separator/prefix/postfix, 32 the transform. */
    public static String s0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
