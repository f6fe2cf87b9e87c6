// Shim: xc.l_2 is R8's merge holding kotlin.io.CloseableKt; g = closeFinally (closes, keeping the first error).
package xc;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class l_2 {
    private l_2() {
    }

    public static void g(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
