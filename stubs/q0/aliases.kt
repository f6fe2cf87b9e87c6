// Shim: R8's name for foundation's text Selection (androidx.compose.foundation.text.selection; internal there, hence
// the suppression), for Kotlin callers:
// h_2 = Selection, a = start, b = end, c = handlesCrossed.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package q0

import androidx.compose.foundation.text.selection.Selection

typealias h_2 = Selection

val Selection.a: Selection.AnchorInfo get() = start
val Selection.b: Selection.AnchorInfo get() = end
val Selection.c: Boolean get() = handlesCrossed
