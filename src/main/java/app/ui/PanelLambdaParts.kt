package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.vector.ImageVector

// What PanelContentLambda's bodies (g0.s1_2's app kinds) call, run on the caller's composer.

/** A level counts as completed once its state is "done". */
fun StudyUtils.isCompleted(level: PathLevel) = level.state == "done"

/** A tap on an award: it becomes the [selected] one and is [open]ed. */
class AwardTap(private val award: Award, private val selected: MutableState<Any?>, private val open: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        selected.value = award
        open.value = true
    }
}

/** The picked photo, when there is one. */
fun ChatUi.ImagePreview(image: ImageBitmap?, modifier: Modifier, composer: Composer, changed: Int, mask: Int) =
    compose(composer, changed) { if (image != null) Image(image, null, modifier) }

/** The photo's caption as typed. */
@Suppress("UNCHECKED_CAST")
fun ChatUi.CaptionInput(caption: String?, onCaptionChange: Function1<*, *>?, composer: Composer, changed: Int) =
    compose(composer, changed) {
        OutlinedTextField(caption.orEmpty(), { (onCaptionChange as ((String) -> Unit)?)?.invoke(it) })
    }

/** A labelled chip with its [icon] (app.ui.Chip); R8's [mask] leaves the unused slots at their defaults. */
@Suppress("UNCHECKED_CAST")
fun ChipKt.Chip(
    label: String, onClick: Function0<*>?, modifier: Modifier?, selected: Boolean, icon: ImageVector?, containerColor: Long,
    outlined: Boolean, contentColor: Long, subtitle: String?, loading: Boolean, compact: Boolean, composer: Composer, changed: Int, mask: Int,
) = Chip(label, icon, null, onClick != null, selected, modifier, subtitle, onClick as (() -> Unit)?, composer, changed, mask)

/** The language book's visible languages as options: code and native name. */
val LanguageBook.options: List<KeyValue> get() = visibleLanguages.map { KeyValue(it.code, it.nativeName) }

/** An option chosen within a group. */
data class SelectedOption(val groupKey: String, val optionKey: String)

/** Choosing [option] of [current]'s group hands that choice to [onSelect]. */
@Suppress("UNCHECKED_CAST")
class SelectAction(
    private val onSelect: Function1<*, *>, private val current: KeyValue, private val option: KeyValue,
    private val selection: SelectedOption?, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (onSelect as (Any?) -> Any?)(SelectedOption(current.key, option.key))
    }
}

/** setup's optionRow under the call shape the lambda groups use. */
object SetupRows {
    @Suppress("UNCHECKED_CAST")
    fun OptionRow(value: String, key: String, selected: Boolean, index: Int, onClick: Function0<*>, composer: Composer, changed: Int) =
        compose(composer, changed) { optionRow(value, selected) { (onClick as () -> Any?)() } }
}

/** A text's lines ([parts]'s primary), its web addresses (secondary) tappable: a tap runs [onAction], marks it in [state] and opens it. */
object SplitListView {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(parts: SplitLists, onOpen: Function1<*, *>, onAction: Function0<*>, state: MutableIntState, composer: Composer, changed: Int, mask: Int) =
        compose(composer, changed) {
            Column {
                parts.primary.forEach { line ->
                    val index = parts.secondary.indexOf(line)
                    val modifier = if (index < 0) Modifier else Modifier.clickable {
                        onAction.invoke()
                        state.intValue = index
                        (onOpen as (Any?) -> Any?)(line)
                    }
                    Text(line as String, modifier, color = if (index < 0) UiTokens.textColor else AppTheme.accentHighlight, fontSize = TextSizes.small)
                }
            }
        }
}

/** A chart series drawn over the content: its lines through their points, then its points, in its colour and stroke width. */
class ChartDrawBlock(
    private val series: ChartSeries?, private val theme: AppTheme?, private val onClick: Function0<*>?,
    private val animated: Any?, private val textStyle: Any?,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val series = series ?: return
        val color = Color(series.color.toULong())
        for (line in series.lines) {
            scope.drawPoints((line as List<*>).filterIsInstance<Offset>(), PointMode.Polygon, color, series.strokeWidth)
        }
        scope.drawPoints(series.points.filterIsInstance<Offset>(), PointMode.Points, color, series.strokeWidth)
    }
}
