// Shim: R8's names for androidx.compose.ui.node types, for Kotlin callers (i0_2, the internal LayoutNodeDrawScope, as its public interface),
// with a = drawContent and h = the canvas draw scope it draws through (the scope itself, as a DrawScope).
package l2

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

typealias i0_2 = ContentDrawScope

fun ContentDrawScope.a() = drawContent()

val ContentDrawScope.h: DrawScope get() = this
