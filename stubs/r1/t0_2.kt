// Shim: R8's name for SolidColor (androidx.compose.ui.graphics): the typealias for Kotlin, and
// t0_2(color) building one from a packed color (Java: r1.t0_2.t0_2(color)); a = its color, packed.
@file:JvmName("t0_2")

package r1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias t0_2 = SolidColor

fun t0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))

val SolidColor.a: Long get() = value.value.toLong()
