// Shim: R8's names for androidx.compose.ui.node types, for Kotlin callers (i0_2, the internal LayoutNodeDrawScope, as its public interface),
// with a = drawContent.
package l2

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias i0_2 = ContentDrawScope

fun ContentDrawScope.a() = drawContent()
