// Shim: R8's name for the value class Color (androidx.compose.ui.graphics). Kotlin callers see the
// typealias and the extensions below; Java callers see this file's class t_2, whose statics take and
// give the packed value (a Long): b = copy(alpha), c = equals, h/g/e/d = red/green/blue/alpha,
// i = toString, h (a field) = Color's $stable, and the colors b = Black, c = White, f = Transparent; a(boxed Color) = its packed value, boxed(packed) the Color object.
@file:JvmName("t_2")

package r1

import androidx.compose.ui.graphics.Color

typealias t_2 = Color

fun t_2(value: Long): Color = Color(value.toULong())

val Color.a: Long get() = value.toLong()

@JvmName("a")
fun packedValueOf(color: Any): Long = (color as Color).a

/** For Java: a packed value boxed as a Color object. */
@JvmName("boxed")
fun boxedColor(packed: Long): Any = Color(packed.toULong())

@JvmField val b: Long = Color.Black.a
@JvmField val c: Long = Color.White.a
@JvmField val f: Long = Color.Transparent.a

/** Color's `\$stable` flag (0), which R8 kept a read of. */
const val h: Int = 0

val Color.Companion.b: Long get() = r1.b
val Color.Companion.c: Long get() = r1.c
val Color.Companion.f: Long get() = r1.f

fun b(color: Long, alpha: Float): Long = t_2(color).copy(alpha = alpha).a
fun c(color: Long, other: Long): Boolean = color == other
fun d(color: Long): Float = t_2(color).alpha
fun e(color: Long): Float = t_2(color).blue
fun g(color: Long): Float = t_2(color).green
fun h(color: Long): Float = t_2(color).red
fun i(color: Long): String = t_2(color).toString()

fun Color.Companion.b(color: Long, alpha: Float): Long = r1.b(color, alpha)
fun Color.Companion.d(color: Long): Float = r1.d(color)
fun Color.Companion.c(color: Long, other: Long): Boolean = r1.c(color, other)

// The same for Kotlin callers holding Colors.
fun Color.Companion.b(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
fun Color.Companion.c(color: Color, other: Color): Boolean = color == other
fun Color.Companion.c(color: Long, other: Color): Boolean = color == other.a
