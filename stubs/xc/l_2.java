// Shim: xc.l_2 is R8's merge holding kotlin.io.CloseableKt and kotlin.ExceptionsKt; g = closeFinally (closes,
// keeping the first error), c = addSuppressed; a = a two-float packed size (DpSize(width, height), as
// Compose packs it); h = kotlin.comparisons compareBy(selectors) and z = ui-text's Color.modulate(alpha)
// on a packed color (through xc.TextColors).
package xc;

import java.io.Closeable;
import java.util.Comparator;
import kotlin.ExceptionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

public final class l_2 {
    private l_2() {
    }

    public static void g(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void c(Throwable cause, Throwable other) {
        ExceptionsKt.addSuppressed(cause, other);
    }

    public static long a(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    @SafeVarargs
    public static <T> Comparator<T> h(Function1<? super T, ? extends Comparable<?>>... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    public static long z(long color, float alpha) {
        return TextColors.modulate(color, alpha);
    }
}
