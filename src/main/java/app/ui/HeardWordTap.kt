package app.ui

import androidx.compose.runtime.staticCompositionLocalOf
import q1.*
import w2.*

/** The word highlight's local: nothing provides one yet, so it reads null. */
val wordHighlightLocal = staticCompositionLocalOf<Any?> { null }

/**
 * A tap on a heard word (moved here from the lambda app/dispatch/DispatchLambda.kt, case 4, which the build
 * leaves out; PressPointerHandler's onTap): the word under the tap and its box, in the container's
 * coordinates, go to the callback.
 */
class HeardWordTap(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(firstArg: Any?) {
        val char = firstCapture as w0.v0_2
        val heardWords = secondCapture as w0.v0_2
        val resultCallback = thirdCapture as (Any?, Any?) -> Any?
        val containerBounds = fourthCapture as w0.v0_2
        val x = firstArg as q1.b_2
        // Nothing happens until a layout value is present.
        val fontRecord = char.value as w2.l0_2? ?: return Unit
        val flatIndex = fontRecord.b.g(x.a)
        // A span matches when start <= index < end, so the end position belongs to the
        // next span. If no span matches, the tap is ignored.
        val hit = (heardWords.value as Iterable<HeardSpan>)
            .firstOrNull { flatIndex < it.end && it.start <= flatIndex } ?: return Unit
        val ch = hit.word
        val highlight = wordHighlightLocal
        var minX = Float.POSITIVE_INFINITY
        var minY = Float.POSITIVE_INFINITY
        var maxX = Float.NEGATIVE_INFINITY
        var maxY = Float.NEGATIVE_INFINITY
        // The rectangle is the union of the boxes of every character in the span, kept in
        // local coordinates. An empty span would leave the infinities unchanged.
        for (i in hit.start until hit.end) {
            val l = fontRecord.b(i)
            minX = minOf(minX, l.a)
            minY = minOf(minY, l.b)
            maxX = maxOf(maxX, l.c)
            maxY = maxOf(maxY, l.d)
        }
        // The container offset is added to both corners, which moves the rectangle into
        // the container's coordinates.
        val d = (containerBounds.value as q1.c_2).d()
        val dx = Float.fromBits((d shr 32).toInt()) // unpack delta high bits
        val dy = Float.fromBits((d and 0xffffffffL).toInt()) // unpack delta low bits
        val screenwords = q1.c_2(
            minX + dx,
            minY + dy,
            maxX + dx,
            maxY + dy,
        )
        resultCallback.invoke(ch, screenwords)
        return Unit
    }
}
