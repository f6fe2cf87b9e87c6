// Shim: R8's name for FontFamily (androidx.compose.ui.text.font). Kotlin callers see the typealias and
// the FontFamily.Companion extensions; Java callers see this file's class j_2 with the static families
// (h = Default, i = Monospace, j = Cursive, in declaration order).
@file:JvmName("j_2")

package a3

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.SystemFontFamily

typealias j_2 = FontFamily

@JvmField val h: SystemFontFamily = FontFamily.Default
@JvmField val i: GenericFontFamily = FontFamily.Monospace
@JvmField val j: GenericFontFamily = FontFamily.Cursive

val FontFamily.Companion.h: SystemFontFamily get() = a3.h
val FontFamily.Companion.i: GenericFontFamily get() = a3.i
val FontFamily.Companion.j: GenericFontFamily get() = a3.j
