// Shim: R8's names for androidx.compose.ui.text types, for Kotlin callers, with their minified
// members: TextLayoutResult a_3 = layoutInput, b = multiParagraph, c = size (packed); TextRange
// a = its packed value (start in the high 32 bits), c = collapsed; LinkAnnotation b = styles, TextLinkStyles
// a..d = style, focusedStyle, hoveredStyle, pressedStyle; Range a/b/c = item/start/end, and e_2(start, end, item)
// makes one (R8's argument order); AnnotatedString i = text; o0_2(start, end) = TextRange(start, end).
package w2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextRange

typealias d_2 = androidx.compose.ui.text.AnnotatedString.Builder
typealias e_2 = androidx.compose.ui.text.AnnotatedString.Range<Any?>
typealias g0_2 = androidx.compose.ui.text.SpanStyle
typealias g_2 = androidx.compose.ui.text.AnnotatedString
typealias k0_2 = TextLayoutInput
typealias l0_2 = TextLayoutResult
typealias m_2 = androidx.compose.ui.text.LinkAnnotation.Clickable
typealias n0_2 = TextMeasurer
typealias n_2 = androidx.compose.ui.text.LinkAnnotation.Url
typealias o0_2 = TextRange
typealias o_2 = androidx.compose.ui.text.LinkAnnotation
typealias p_2 = MultiParagraph

val TextLayoutResult.a_3: TextLayoutInput get() = layoutInput
val TextLayoutResult.b: MultiParagraph get() = multiParagraph
val TextLayoutResult.c: Long get() = size.packedValue

val TextRange.a: Long get() = start.toLong().shl(32) or (end.toLong() and 0xFFFFFFFFL)

fun TextRange.Companion.c(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()

fun LinkAnnotation.b(): TextLinkStyles? = styles

val TextLinkStyles.a: SpanStyle? get() = style
val TextLinkStyles.b: SpanStyle? get() = focusedStyle
val TextLinkStyles.c: SpanStyle? get() = hoveredStyle
val TextLinkStyles.d: SpanStyle? get() = pressedStyle

val AnnotatedString.Range<*>.a: Any? get() = item
val AnnotatedString.Range<*>.b: Int get() = start
val AnnotatedString.Range<*>.c: Int get() = end

fun e_2(start: Int, end: Int, item: Any?): AnnotatedString.Range<Any?> = AnnotatedString.Range(item, start, end)

val AnnotatedString.i: String get() = text

fun o0_2(start: Int, end: Int): TextRange = TextRange(start, end)

// AnnotatedString.Builder's members as R8 names them: f = pushStyle, b = append, e = pop(index), g = toAnnotatedString.
fun AnnotatedString.Builder.f(style: SpanStyle): Int = pushStyle(style)

fun AnnotatedString.Builder.b(text: String) = append(text)

fun AnnotatedString.Builder.e(index: Int) = pop(index)

fun AnnotatedString.Builder.g(): AnnotatedString = toAnnotatedString()

/** SpanStyle's constructor in R8's form (packed values, the real $default mask: bit n set, parameter n takes its
 *  default); the callers give only the colour, size and weight, so the others are always taken as defaults. */
fun g0_2(
    color: androidx.compose.ui.graphics.Color, fontSize: androidx.compose.ui.unit.TextUnit, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, mask: Int,
): SpanStyle = SpanStyle(
    color = if (mask and 1 == 0) color else androidx.compose.ui.graphics.Color.Unspecified,
    fontSize = if (mask and 2 == 0) fontSize else androidx.compose.ui.unit.TextUnit.Unspecified,
    fontWeight = if (mask and 4 == 0) fontWeight else null,
)

// TextLayoutInput a = text; MultiParagraph g = getOffsetForPosition (packed Offset); TextLayoutResult j =
// getWordBoundary as a packed TextRange.
val TextLayoutInput.a: AnnotatedString get() = text

fun MultiParagraph.g(position: Long): Int = getOffsetForPosition(androidx.compose.ui.geometry.Offset(position))

fun TextLayoutResult.j(offset: Int): Long = getWordBoundary(offset).a

// TextLayoutResult b(offset) = getBoundingBox.
fun TextLayoutResult.b(offset: Int): androidx.compose.ui.geometry.Rect = getBoundingBox(offset)
