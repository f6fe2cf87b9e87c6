// Shim: R8's merged static form of foundation's ContextMenuUiKt (androidx.compose.foundation.contextmenu;
// internal in Kotlin, so Java): a = ContextMenuColumn, b = ContextMenuColumnBuilder, c = ContextMenuItem.
// Where R8 dropped the $default mask, the callers (restart lambdas) pass every argument: mask 0.
package u;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class f_2 {
    public static void a(ContextMenuColors colors, Modifier modifier, Function3 content, Composer composer, int changed) {
        ContextMenuUiKt.ContextMenuColumn(colors, modifier, content, composer, changed, 0);
    }

    public static void b(Modifier modifier, ContextMenuColors colors, Function1 content, Composer composer, int changed, int mask) {
        ContextMenuUiKt.ContextMenuColumnBuilder(modifier, colors, content, composer, changed, mask);
    }

    public static void c(String label, boolean enabled, ContextMenuColors colors, Modifier modifier, Function3 leadingIcon,
            Function0 onClick, Composer composer, int changed) {
        ContextMenuUiKt.ContextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick, composer, changed, 0);
    }
}
