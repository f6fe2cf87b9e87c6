// Shim: R8's names for androidx.compose.ui.node types, for Kotlin callers (i0_2, the internal LayoutNodeDrawScope, as its public interface).
package l2

typealias i0_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
