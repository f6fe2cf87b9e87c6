// Shim: R8's name for TextSelectionColors (androidx.compose.foundation.text.selection). Its
// constructor takes Color values, which Java cannot pass; Java callers build it with s0_2.of from the
// packed colors.
@file:JvmName("s0_2")

package r0

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

typealias s0_2 = TextSelectionColors

fun of(handleColor: Long, backgroundColor: Long): TextSelectionColors =
    TextSelectionColors(Color(handleColor.toULong()), Color(backgroundColor.toULong()))
