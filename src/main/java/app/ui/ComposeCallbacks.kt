/*
 * Packs one of three unrelated callbacks into a single function object: the chosen constructor
 * fills six untyped slots, and invoke casts them back according to variant. The drawing variant
 * reads animation and index states on each call, so every invocation paints the current frame: two
 * white bars, two slot markers, and either the finished shape or a transition that erases the
 * first two paths, grows the rest and moves tracer dots along them. The input variant takes the
 * new text and sends in-range numbers to applyNumberInput. The placement variant positions each
 * measured child using box sizes read from shared refs.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.alignment
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.ui.AppTheme.accentColor as AccentColor
import app.ui.Dimensions.gridUnit as GridUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Shared callback: [variant] 0 draws the animated path canvas, 1 handles numeric text input,
 * 2 places children inside a box.
 */
class ComposeCallbacks : (Any?) -> Any? {
    val variant: Int
    /**
     * The constructors fill the slots in different orders, so a slot such as sixth holds the
     * tracer animation, the coroutine scope or the box width, depending on variant.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        appearProgress: Animatable<Float, AnimationVector1D>,
        fadeProgress: Animatable<Float, AnimationVector1D>,
        previousIndex: MutableIntState,
        currentIndex: MutableIntState,
        paths: List<Path>,
        tracerProgress: Animatable<Float, AnimationVector1D>,
    ) {
        // Drawing callback; invoke expects a DrawScope as its argument.
        variant = 0
        first = appearProgress
        second = fadeProgress
        third = previousIndex
        fourth = currentIndex
        fifth = paths
        sixth = tracerProgress
    }

    constructor(
        text: MutableState<String>,
        values: MutableState<Map<*, *>>,
        scope: CoroutineScope,
        pending: MutableState<*>,
        controller: FormController,
        onChange: Function1<*, *>,
    ) {
        // Text input callback; invoke expects the new text as its argument.
        variant = 1
        first = text
        second = values
        sixth = scope
        third = pending
        fourth = controller
        fifth = onChange
    }

    constructor(
        placeables: Array<Placeable?>,
        measurables: List<Measurable>,
        measureScope: MeasureScope,
        boxWidth: Ref.IntRef,
        boxHeight: Ref.IntRef,
        policy: BoxMeasurePolicy,
    ) {
        // Placement callback; invoke expects a Placeable.PlacementScope as its argument.
        variant = 2
        first = placeables
        fifth = measurables
        second = measureScope
        sixth = boxWidth
        third = boxHeight
        fourth = policy
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val appearProgress = first as Animatable<Float, AnimationVector1D>
                val fadeProgress = second as Animatable<Float, AnimationVector1D>
                val previousIndex = third as MutableIntState
                val currentIndex = fourth as MutableIntState
                val paths = fifth as List<Path>
                val tracerProgress = sixth as Animatable<Float, AnimationVector1D>
                with(arg as DrawScope) {
                    // A quarter of the grid unit in pixels; the bar positions and, through the
                    // scale below, all path coordinates are measured in it.
                    val unit = GridUnit.toPx() / 4
                    for (column in 0 until 2) {
                        // Column 0 puts a bar one unit wide at x = 26 units and column 1 at x = 53
                        // units, both starting one grid unit down and as tall as the panel height
                        // less the bottom inset.
                        drawRect(
                            Color.White,
                            topLeft = Offset((column.coerceIn(0, 1) * 27 + 26) * unit, GridUnit.toPx()),
                            size = Size(unit, PanelHeight.toPx() - GridBottomInset.toPx()),
                        )
                    }
                    var tracerAlpha = 1f
                    // Animating while the index changed and the new shape is not fully drawn yet.
                    val animating = previousIndex.intValue != currentIndex.intValue && appearProgress.value < 1f
                    // The old slot's marker fades from 0.8 opacity towards zero as fadeProgress
                    // advances, and it is hidden once the transition is over.
                    drawSlotMarker(
                        this,
                        unit,
                        previousIndex.intValue,
                        if (animating) (1f - FadeOutEasing.transform(fadeProgress.value)) * 0.8f else 0f,
                    )
                    drawSlotMarker(
                        this,
                        unit,
                        currentIndex.intValue,
                        if (animating) {
                            // The factor 480/320 makes the fade-in finish at two thirds of
                            // appearProgress: at 0.5 the eased input is 0.75, and from about 0.67
                            // on it is clamped to 1, so the marker reaches 0.8.
                            FadeInEasing.transform((appearProgress.value * 480f / 320f).coerceIn(0f, 1f)) * 0.8f
                        } else {
                            0.8f
                        },
                    )
                    // Scaling by unit means the stroke width and dot radii below are in quarter
                    // grid units, so a stroke width of 2 covers two units in pixels.
                    withTransform({ scale(unit, unit, Offset.Zero) }) {
                        val stroke = Stroke(width = 2f, cap = StrokeCap.Round)
                        if (animating) {
                            // The first two paths are the outgoing shape, erased from the start.
                            for (path in paths.take(2)) {
                                // The 1.02 factor makes the erase finish slightly early: at
                                // fadeProgress 0.98 the start is already about 1, and 0.99 gives
                                // 1.0098, which is clamped to 1.
                                var start = fadeProgress.value * 1.02f
                                if (start > 1f) {
                                    start = 1f
                                }
                                val segment = trimPath(start, 1f, path)
                                if (segment != null) {
                                    drawPath(segment, AccentColor, style = stroke)
                                }
                            }
                            for (path in paths.drop(2)) {
                                // Incoming paths grow from their start up to the appearProgress
                                // fraction of their length.
                                val segment = trimPath(0f, appearProgress.value, path)
                                if (segment != null) {
                                    drawPath(segment, AccentColor, style = stroke)
                                }
                            }
                            // Fades in over the first 6% of the run and out over the last 20%:
                            // progress 0.03 gives alpha 0.5, and 0.9 gives 0.5 as well.
                            if (tracerProgress.value < 0.06f) {
                                tracerAlpha = tracerProgress.value / 0.06f
                            } else if (tracerProgress.value > 0.8f) {
                                tracerAlpha = (1f - tracerProgress.value) / 0.2f
                            }
                            // A dot with a halo travels along each incoming path.
                            for (path in paths.drop(2)) {
                                val measure = PathMeasure()
                                measure.setPath(path, false)
                                // Distance along the path is proportional to tracerProgress, so
                                // the dot moves from the path's start at 0 to its end at 1.
                                val position = measure.getPosition(measure.length * tracerProgress.value)
                                drawCircle(AccentColor.copy(alpha = tracerAlpha * 0.2f), radius = 3f, center = position)
                                drawCircle(AccentColor.copy(alpha = tracerAlpha), radius = 1.5f, center = position)
                            }
                        } else {
                            // Without a transition, only the incoming paths are drawn, in full, so
                            // the first two stay hidden.
                            for (path in paths.drop(2)) {
                                drawPath(path, AccentColor, style = stroke)
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val text = first as MutableState<String>
                val values = second as MutableState<Map<*, *>>
                val scope = sixth as CoroutineScope
                val pending = third as MutableState<*>
                val controller = fourth as FormController
                val onChange = fifth as Function1<*, *>
                val next = arg as String
                // Non-numeric text, including an empty string, gives null and is stored as typed.
                val number = next.toIntOrNull()
                if (number != null) {
                    // Only whole numbers from 1 to 50 that differ from the current text go to
                    // applyNumberInput; "51", "0" or an unchanged value are just stored.
                    if (number in 1..50 && next != text.value) {
                        applyNumberInput(scope, values, text, pending, controller, onChange, values.value, next)
                    } else {
                        text.value = next
                    }
                } else {
                    text.value = next
                }
                return Unit
            }
            else -> {
                val placeables = first as Array<Placeable?>
                val measurables = fifth as List<Measurable>
                val measureScope = second as MeasureScope
                val boxWidth = sixth as Ref.IntRef
                val boxHeight = third as Ref.IntRef
                val policy = fourth as BoxMeasurePolicy
                val placementScope = arg as Placeable.PlacementScope
                // Placeable i is paired with measurables[i], so the list must be in the same order
                // and at least as long as the array.
                var index = 0
                for (placeable in placeables) {
                    // Each array entry must be filled before placement, or the non-null cast
                    // fails; box sizes are read from the refs at this point, so values set after
                    // construction are used.
                    placementScope.placeInBox(
                        placeable as Placeable,
                        measurables[index],
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        policy.alignment,
                    )
                    index++
                }
                return Unit
            }
        }
    }
}
