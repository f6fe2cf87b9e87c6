// Shim: R8's merge of foundation's InlineClassHelperKt facades (androidx.compose.foundation.internal,
// internal in Kotlin, so Java): a and c = throwIllegalArgumentException, d =
// throwIllegalStateExceptionForNullCheck, e = throwIndexOutOfBoundsException.
package y;

import androidx.compose.foundation.internal.InlineClassHelperKt;

public final class a_2 {
    public static void a(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    public static void c(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }

    public static Void d(String message) {
        return InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
    }

    public static void e(String message) {
        InlineClassHelperKt.throwIndexOutOfBoundsException(message);
    }
}
