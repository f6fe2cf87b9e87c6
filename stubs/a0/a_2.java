// Shim: R8's name for foundation.layout.internal.InlineClassHelperKt (androidx.compose.foundation.layout):
// a = throwIllegalArgumentException, internal in Kotlin, so Java.
package a0;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public final class a_2 {
    public static void a(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
