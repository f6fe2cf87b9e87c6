package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Ref

// The handwriting marks ComposeLambdaContent lays out (its last body): a pen underlines marked text
// stroke by stroke, on a timeline of pen moves; and the today board's days.

class FontState(private val family: FontFamily) {
    fun resolve(): FontFamily = family
}

/** The pen's font. */
object HandwritingFont {
    @JvmField
    val state = FontState(FontFamily.Cursive)
}

/** One glyph of a mark: its line and horizontal extent. */
class GlyphBox(val line: Int, val left: Float, val right: Float, val ch: Char)

/** A mark's stretch on one line, [size] its line's font size. */
class MarkRun(val left: Float, val right: Float, val baseline: Float, val size: Float, val hasDescender: Boolean)

class PenStroke(val points: List<*>, val width: Float)

enum class StrokeStart { First, Line, Lift, Chalk }

enum class MarkStyle { Underline, Wave, Strike }

/** One stroke's drawing: from and to are packed Offsets, [duration] in ms. */
class StrokeStep(val from: Long, val to: Long, val duration: Int, val start: StrokeStart, val style: MarkStyle, val stroke: PenStroke)

/** [strokes] are (stroke, mark, index of its step) triples; the pen rests at [restPoint]. */
class MarkLayout(
    val strokes: List<*>, val extras: List<*>, val steps: List<*>, val lineHeight: Float, val restPoint: Long, val endPoint: Offset?,
)

/** The pen's [frames], when each step starts ([stepStarts], ms) and the loop's [total] length. */
class MarkAnimation(val frames: List<*>, val steps: List<*>, val stepStarts: List<*>, val total: Int)

/** The pen lifts: nothing joins the moves on either side. */
class TimelineGap

/** The pen's move from [from] to [to] (packed Offsets) over [duration] ms from [start], arcing [lift] px high. */
class PenMove(val from: Long, val to: Long, val start: Int, val duration: Int, val lift: Float)

object Timeline {
    fun hold(pen: Ref.LongRef, frames: MutableList<Any?>, clock: Ref.IntRef, duration: Int) =
        move(pen, frames, clock, pen.element, duration, 0f)

    fun slideTo(pen: Ref.LongRef, frames: MutableList<Any?>, clock: Ref.IntRef, duration: Int, to: Long) =
        move(pen, frames, clock, to, duration, 0f)

    /** A move that arcs [lift] line heights above the straight way. */
    fun drawTo(pen: Ref.LongRef, lineHeight: Float, frames: MutableList<Any?>, clock: Ref.IntRef, to: Long, duration: Int, lift: Float) =
        move(pen, frames, clock, to, duration, lineHeight * lift)

    /** A move to [to], then a [pause]. */
    fun jumpTo(pen: Ref.LongRef, frames: MutableList<Any?>, clock: Ref.IntRef, to: Long, duration: Int, pause: Int) {
        move(pen, frames, clock, to, duration, 0f)
        hold(pen, frames, clock, pause)
    }

    private fun move(pen: Ref.LongRef, frames: MutableList<Any?>, clock: Ref.IntRef, to: Long, duration: Int, lift: Float) {
        frames.add(PenMove(pen.element, to, clock.element, duration, lift))
        clock.element += duration
        pen.element = to
    }

    /** The today board: [today]'s days, the current one bold (a tap gives [onSelect] the day), the previous day, then [content]. */
    @Suppress("UNCHECKED_CAST")
    fun skyDay(
        today: TodaySummary, previous: TodaySummary?, onSelect: (Any?) -> Unit, modifier: Modifier, content: Any?,
        composer: Composer, changed: Int,
    ) = (@Composable {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
            for (entry in today.entries) {
                Text(
                    entry.key, Modifier.clickable { onSelect(entry) }, color = AppTheme.ink,
                    fontWeight = if (entry.key == today.currentKey) FontWeight.Bold else null,
                )
            }
            if (previous != null) Text(previous.currentKey, color = AppTheme.secondaryText, fontSize = FontSizes.caption)
            (content as (ColumnScope, Composer, Int) -> Unit)(this, currentComposer, 0)
        }
    } as (Composer, Int) -> Unit)(composer, changed and 1)
}

/**
 * The marks drawn (the composed modifier ComposeLambdaContent's last body builds; g0.s1_2's kind 5, which its line
 * named, is the chart's): each stroke appears along its points from its step's start, over its step's duration; the
 * loop plays once, then [onFinished] runs.
 */
class MarkDrawing(
    private val layout: MarkLayout?, private val animation: MarkAnimation?, private val onFinished: Function0<*>, private val measurer: Any?,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (@Composable { draw(modifier as Modifier) } as (Composer, Int) -> Modifier)(composer as Composer, 0)

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun draw(modifier: Modifier): Modifier {
        val time = remember(animation) { Animatable(0f) }
        LaunchedEffect(animation) {
            if (animation != null) {
                time.animateTo(animation.total.toFloat(), tween(animation.total, easing = LinearEasing))
                onFinished()
            }
        }
        if (layout == null || animation == null) return modifier
        return modifier.drawBehind {
            for (item in layout.strokes) {
                val (stroke, _, index) = item as Triple<*, *, *>
                val step = layout.steps[index as Int] as StrokeStep
                val start = (animation.stepStarts[index] as Number).toFloat()
                val shown = ((time.value - start) / step.duration).coerceIn(0f, 1f)
                val points = (stroke as PenStroke).points as List<Offset>
                val count = (points.size * shown).toInt()
                if (count >= 2) drawPoints(points.subList(0, count), PointMode.Polygon, AppTheme.accentColor, stroke.width, StrokeCap.Round)
            }
        }
    }
}
