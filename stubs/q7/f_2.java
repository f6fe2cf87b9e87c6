// Shim: q7.f_2 is a class R8 merged from foundation's TextFieldSelectionManagerKt and others; `a` is
// TextFieldSelectionHandle(isStartHandle, direction, manager). Java, because the target is internal in Kotlin.
package q7;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class f_2 {
    private f_2() {
    }

    public static void a(boolean isStartHandle, ResolvedTextDirection direction, TextFieldSelectionManager manager,
            Composer composer, int changed) {
        TextFieldSelectionManagerKt.TextFieldSelectionHandle(isStartHandle, direction, manager, composer, changed);
    }
}
