// Shim: R8's static members of the geometry value classes (androidx.compose.ui.geometry), for Kotlin
// callers: Offset a = copy (one value for x or y, by the $default mask), Size b = minDimension,
// Offset g = times, Rect e = Zero, and Rect a/b/c/d = left/top/right/bottom; a on an Offset or a Size is
// its packed value.
package q1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center

fun Offset.Companion.a(offset: Long, value: Float, mask: Int): Offset {
    val o = Offset(offset)
    return o.copy(if (mask and 1 != 0) o.x else value, if (mask and 2 != 0) o.y else value)
}

fun Size.Companion.b(size: Long): Float = Size(size).minDimension

val Rect.Companion.e: Rect get() = Rect.Zero

val Rect.a: Float get() = left
val Offset.a: Long get() = packedValue
val Size.a: Long get() = packedValue
val Rect.b: Float get() = top
val Rect.c: Float get() = right
val Rect.d: Float get() = bottom

fun Offset.Companion.g(offset: Offset, operand: Float): Offset = offset * operand

/** d() = topLeft (packed). */
fun Rect.d(): Long = topLeft.packedValue

/** Rect's size, packed (getSize). */
fun Rect.b(): Long = size.packedValue

/** An offset taken relative to the centre of a size (Offset minus Size.center), packed. */
fun Offset.Companion.e(offset: Long, size: Long): Long = (Offset(offset) - Size(size).center).packedValue
