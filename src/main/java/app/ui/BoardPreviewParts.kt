package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlinx.serialization.json.JsonObject

// UiLambda's pieces: the board's scaled preview (kind 0), a column over an answer (1), a practice
// setting's row (2) and a titled list to pick from (3).

/** The board preview's overlay ([kind] 0): the open day's title; a tap steps the route on. */
internal class ScreenSlot(private val ui: DayUiState, private val controller: MapController, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(
                ui.currentTitle(), Modifier.clickable(onClick = MapControllerAction(controller, ui, 1)).padding(Dimensions.small),
                color = AppTheme.ink, fontSize = TextSizes.title,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}

/** A layer scaled by [scale] ([kind] 10: the board laid out 1200 wide, scaled to the width it has). */
class ScaleBlock(private val kind: Int, private val scale: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = scale
        scope.scaleY = scale
    }
}

object PointerHandlers {
    /** A pointer input that takes nothing itself: what lies under the preview gets no touches through it. */
    @JvmField val ignore = PointerInputEventHandler { }
}

/** UiExtensions.scrollbar with its width in dp. */
fun scrollbar(modifier: Modifier, state: ScrollState, width: Dp, mask: Int): Modifier = UiExtensions.scrollbar(modifier, state, width.value, mask)

/**
 * The column over an answer: [top] at the top, then, [gap] px lower while [showAnswer] holds, [answer]; at
 * least [height] px tall. [density] is the one the gap was worked out in.
 */
class ContentMeasurePolicy(
    private val height: Int, private val gap: Int, private val density: Density, private val showAnswer: MutableState<*>,
    private val answer: Any, private val top: Any,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val upper = scope.subcompose("top", erased<@Composable () -> Unit>(top)).map { it.measure(loose) }
        val lower = if (showAnswer.value == true) scope.subcompose("answer", erased<@Composable () -> Unit>(answer)).map { it.measure(loose) } else emptyList()
        val upperHeight = upper.sumOf { it.height }
        val contentHeight = upperHeight + if (lower.isEmpty()) 0 else gap + lower.sumOf { it.height }
        val width = (upper + lower).maxOfOrNull { it.width } ?: 0
        return scope.layout(constraints.constrainWidth(width), constraints.constrainHeight(maxOf(height, contentHeight))) {
            var y = 0
            upper.forEach { it.place(0, y); y += it.height }
            y += gap
            lower.forEach { it.place(0, y); y += it.height }
        }
    }
}

/** A composable lambda is every FunctionN at once, which a checked cast to one function type refuses. */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any?): T = value as T

/** A practice setting's range (parameterRange) over the values typed so far. */
@Suppress("UNCHECKED_CAST")
fun searchRange(settings: JsonObject, key: String, values: Map<*, *>): IntRange = parameterRange(settings, key, values as Map<String, String>)

/** A practice setting's row (settingRow) drawn with the caller's composer. */
@Suppress("UNCHECKED_CAST")
fun ChoiceButton(
    label: String, value: String, enabled: Boolean, min: Int, max: Int, modifier: Modifier, onChange: (Any?) -> Any?,
    composer: Composer, changed: Int,
) {
    val content: @Composable () -> Unit = { settingRow(label, value, enabled, min, max, modifier) { onChange(it) } }
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}

/** A list's choice: the entry picked. */
class PickerModel(val selected: MutableState<Any?>)

/**
 * A titled list to pick from: [title] and [subtitle], then each of [entries] through [entry] (its row), the
 * picked one on the accent's wash; a tap picks it into [model].
 */
@Suppress("UNCHECKED_CAST")
fun LanguagePicker(
    model: PickerModel, entries: List<*>, title: String, subtitle: String, entry: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int,
) {
    val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(Dimensions.medium)) {
            Text(title, color = AppTheme.ink, fontSize = TextSizes.title)
            Text(subtitle, color = AppTheme.secondaryText, fontSize = TextSizes.small)
            for (item in entries) {
                val picked = model.selected.value == item
                Box(
                    Modifier.fillMaxWidth().background(if (picked) AppTheme.accentColor.copy(alpha = 0.1f) else Palette.surface)
                        .clickable { model.selected.value = item }.padding(Dimensions.small),
                ) { entry(item, currentComposer, 0) }
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
