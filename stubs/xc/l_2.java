// Shim: xc.l_2 is R8's merge holding kotlin.io.CloseableKt and kotlin.ExceptionsKt; g = closeFinally (closes,
// keeping the first error), c = addSuppressed; a = a two-float packed size (DpSize(width, height), as
// Compose packs it).
package xc;

import java.io.Closeable;
import kotlin.ExceptionsKt;
import kotlin.io.CloseableKt;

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
}
