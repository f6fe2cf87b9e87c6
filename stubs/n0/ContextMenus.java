// Shim: BasicTextContextMenuProvider.ContextMenu for Kotlin's n0.c_2.b (the class is internal in Kotlin; Java reaches it).
package n0;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class ContextMenus {
    public static void contextMenu(Object provider, Function0 anchor, Composer composer, int changed) {
        ((BasicTextContextMenuProvider) provider).ContextMenu(anchor, composer, changed);
    }
}
