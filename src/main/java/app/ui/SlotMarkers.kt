package app.ui

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ui.AppTheme.accentColor
import app.ui.Dimensions.gridUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The slot drawing's sizes and fades (ComposeCallbacks' kind 0) and its number field's input (kind 1).

/** The slot panel's height, and the room left under its two columns. */
val PanelHeight = 80.dp
val GridBottomInset = 8.dp

/** A slot marker's fade in (the new slot) and out (the old one). */
val FadeInEasing: Easing = LinearOutSlowInEasing
val FadeOutEasing: Easing = FastOutLinearInEasing

/** Marks slot [index] (column 0 or 1, [unit] pixels a quarter grid unit): its column in the accent at [alpha]. */
fun drawSlotMarker(scope: DrawScope, unit: Float, index: Int, alpha: Float) = with(scope) {
    drawRect(
        accentColor.copy(alpha = alpha),
        topLeft = Offset((index.coerceIn(0, 1) * 27 + 26) * unit, gridUnit.toPx()),
        size = Size(unit, PanelHeight.toPx() - GridBottomInset.toPx()),
    )
}

/** The part of [path] from fraction [start] to [end] of its length, or null when that part is empty. */
fun trimPath(start: Float, end: Float, path: Path): Path? {
    val measure = PathMeasure()
    measure.setPath(path, false)
    val segment = Path()
    return if (end > start && measure.getSegment(start * measure.length, end * measure.length, segment, true)) segment else null
}

/** A form that takes a field's typed value: [update] gives the form's values with [input] in them. */
fun interface FormController {
    suspend fun update(values: Map<*, *>, input: String): Map<*, *>
}

/**
 * Takes the number [next] typed into a form's field: shows it at once, then (the last input only: an
 * earlier one still [pending] is cancelled) puts it in the form's [values] through [controller] and
 * hands it to [onChange].
 */
@Suppress("UNCHECKED_CAST")
fun applyNumberInput(
    scope: CoroutineScope, values: MutableState<Map<*, *>>, text: MutableState<String>, pending: MutableState<*>,
    controller: FormController, onChange: Function1<*, *>, current: Map<*, *>, next: String,
) {
    text.value = next
    (pending.value as? Job)?.cancel()
    (pending as MutableState<Any?>).value = scope.launch {
        values.value = controller.update(current, next)
        (onChange as (Any?) -> Any?)(next)
    }
}
