// Shim: R8's name for foundation's BasicTextContextMenuProvider (androidx.compose.foundation.text.contextmenu.provider),
// for Kotlin callers. The class is internal, so c_2 is its public interface TextContextMenuProvider, and b =
// ContextMenu(anchorLayoutCoordinates) with a hand-passed composer, called through ContextMenus (Java sees the class).
package n0

import androidx.compose.runtime.Composer

typealias c_2 = androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider

fun c_2.b(anchor: Function0<*>, composer: Composer, changed: Int) = ContextMenus.contextMenu(this, anchor, composer, changed)
