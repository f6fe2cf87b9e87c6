// Shim: R8's name for foundation's ClipboardUtils (androidx.compose.foundation.internal, internal in
// Kotlin, so Java): a = toClipEntry(AnnotatedString).
package y;

import androidx.compose.foundation.internal.ClipboardUtils;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.text.AnnotatedString;

public final class b_2 {
    public static ClipEntry a(AnnotatedString text) {
        return ClipboardUtils.toClipEntry(text);
    }
}
