// Shim: R8's name for the value class TextUnit (androidx.compose.ui.unit). Its constructor from
// the packed Long is internal, so textUnit(packed) rebuilds it from the public API; d = value (Java:
// i3.o_2.d(packed)).
@file:JvmName("o_2")

package i3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

typealias o_2 = TextUnit

internal fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

fun d(packed: Long): Float = textUnit(packed).value

/** For Java: a packed value boxed as a TextUnit object (o_2.o_2(packed)). */
@JvmName("o_2")
fun boxedTextUnit(packed: Long): Any = textUnit(packed)

fun TextUnit.Companion.d(packed: Long): Float = i3.d(packed)
