// Shim: R8's name for TextStyle (androidx.compose.ui.text): the typealias for Kotlin, and p0_2(...)
// for R8's form of its $default constructor (the parameters R8 kept; mask bit n set: parameter n of
// the real constructor takes its default). Java calls it as w2.p0_2.p0_2(...) with packed Longs;
// Kotlin callers pass the color and font size as Color/TextUnit (or a packed 0L color).
@file:JvmName("p0_2")

package w2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import i3.textUnit

typealias p0_2 = TextStyle

// TextAlign in the order of its packed values from 1 (its constructor is internal).
private val textAligns = TextAlign.run { listOf(Left, Right, Center, Justify, Start, End) }

fun p0_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textDecoration: TextDecoration?, textAlign: Int, lineHeight: Long, mask: Int,
): TextStyle = p0_2(Color(color.toULong()), textUnit(fontSize), fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, mask)

fun p0_2(
    color: Long, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textDecoration: TextDecoration?, textAlign: Int, lineHeight: Long, mask: Int,
): TextStyle = p0_2(Color(color.toULong()), fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, mask)

fun p0_2(
    color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textDecoration: TextDecoration?, textAlign: Int, lineHeight: Long, mask: Int,
): TextStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return TextStyle(
        color = if (given(0)) color else Color.Unspecified,
        fontSize = if (given(1)) fontSize else TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        fontFamily = if (given(5)) fontFamily else null,
        letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
        textDecoration = if (given(12)) textDecoration else null,
        textAlign = if (given(15)) textAligns[textAlign - 1] else TextAlign.Unspecified,
        lineHeight = if (given(17)) textUnit(lineHeight) else TextUnit.Unspecified,
    )
}
