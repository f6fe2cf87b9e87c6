// Shim: R8's name for the value class DpSize (androidx.compose.ui.unit). Kotlin callers see the
// typealias and the DpSize.Companion extensions; Java callers see this file's class h_2, whose
// statics take the packed value: a = height, b = width (as Dp values); a on a DpSize is that packed value.
@file:JvmName("h_2")

package i3

import androidx.compose.ui.unit.DpSize

typealias h_2 = DpSize

fun a(packed: Long): Float = Float.fromBits(packed.toInt())
fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

fun DpSize.Companion.a(packed: Long): Float = i3.a(packed)
fun DpSize.Companion.b(packed: Long): Float = i3.b(packed)

val DpSize.a: Long get() = (width.value.toRawBits().toLong() shl 32) or (height.value.toRawBits().toLong() and 0xFFFFFFFFL)
