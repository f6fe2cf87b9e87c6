// Shim: R8's name for FontWeight (androidx.compose.ui.text.font). Kotlin callers see the typealias
// and the FontWeight.Companion extensions; Java callers see this file's class y_2 with the static
// weights (l = Normal, m = Medium, n = SemiBold, o = Bold, in declaration order).
@file:JvmName("y_2")

package a3

import androidx.compose.ui.text.font.FontWeight

typealias y_2 = FontWeight

@JvmField val l: FontWeight = FontWeight.Normal
@JvmField val m: FontWeight = FontWeight.Medium
@JvmField val n: FontWeight = FontWeight.SemiBold
@JvmField val o: FontWeight = FontWeight.Bold

val FontWeight.Companion.l: FontWeight get() = a3.l
val FontWeight.Companion.m: FontWeight get() = a3.m
val FontWeight.Companion.n: FontWeight get() = a3.n
val FontWeight.Companion.o: FontWeight get() = a3.o
