package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.vector.ImageVector
import app.model.TeacherSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import kotlin.math.abs

// The settings' pieces under the names their callers use; each hands on to the part that does it.

/** A settings dialog: while [visible], its content in the settings sheet (settingsSheet). */
@Composable
fun TitledDialog(visible: Boolean, onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    settingsSheet(visible, onClose, content)

/** A screen's title with its back (close) button: ChipKt's titledDialog. */
@Composable
fun ScreenHeader(title: String, onBack: () -> Unit) = titledDialog(title, onBack)

/** A labelled text field of the teacher's settings (ValueSection). */
@Composable
fun TextSettingField(label: String, value: String, enabled: Boolean, width: Int, onChange: (String) -> Unit) =
    ValueSection(label, value, enabled, width, onChange)

/** One number of the teacher's settings and its allowed range. */
class NumberSetting(val label: String, val value: String, val min: Int, val max: Int, val onChange: (String) -> Unit)

/** The numbers, each in its NumberSection; all editable only while [enabled]. */
@Composable
fun NumberSettingList(enabled: Boolean, settings: List<NumberSetting>) {
    for (setting in settings) {
        NumberSection(setting.label, setting.value, enabled, setting.min, setting.max, Modifier.fillMaxWidth(), setting.onChange)
    }
}

/** The teacher's settings form in its dialog: PracticeSettingsSection, with the same states in the same order. */
@Composable
fun ColumnScope.ApiSettingsForm(
    onClose: () -> Unit,
    teacher: TeacherSettings?,
    loading: MutableState<Boolean>,
    offline: MutableState<Boolean>,
    methodology: MutableState<String>,
    saving: MutableState<Boolean>,
    character: MutableState<String>,
    blockSize: MutableState<String>,
    repeatShare: MutableState<String>,
    newShare: MutableState<String>,
    formats: MutableState<Map<String, String>>,
    difficulties: MutableState<Map<String, String>>,
) = with(
    PracticeSettingsSection(
        onClose, teacher, loading, offline, methodology, saving, character, blockSize, repeatShare, newShare, formats, difficulties,
    ),
) { invoke() }

/** Sends the teacher's settings (GuardedLaunch's teacher mode: one save at a time, [saving] while it runs). */
fun saveApiSettings(
    params: JsonObject?,
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    api: ApiClient,
    note: (String) -> Unit,
    onClose: () -> Unit,
) {
    GuardedLaunch(params, scope, saving, api, note, onClose, 1).invoke()
}

/** The teacher's params: the block and its shares as typed, the formats' and difficulties' weights (JsonScoreWriter). */
fun JsonObjectBuilder.putParams(
    blockSize: String,
    repeatShare: String,
    newShare: String,
    formats: Map<String, String>,
    difficulty: Map<String, String>,
) {
    put("blockSize", blockSize)
    put("repeatShare", repeatShare)
    put("newShare", newShare)
    putJsonObject("formats", JsonScoreWriter(formats, 1))
    putJsonObject("difficulty", JsonScoreWriter(difficulty, 2))
}

/** The keys JsonScoreWriter weighs: the question formats, and the difficulties in their order. */
object ScoreKeys {
    val difficulties get() = questionTypes
    val ordering get() = app.ui.difficulties
}

/** The formats the tests' toggles switch on or off. */
object TypeToggles {
    val keys get() = questionTypes
}

/** A labelled switch row (switchSettingRow). */
@Composable
fun AnswerBlock(label: String, checked: Boolean, enabled: Boolean, modifier: Modifier, onCheckedChange: (Boolean) -> Unit) =
    switchSettingRow(label, checked, enabled, modifier, onCheckedChange)

/** PracticeSettings.kt's parts under the names their Java callers use. */
object PracticeSettings {
    /** show with the caller's composer (ScreenContentLambda2's kind 1). */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(api: ApiClient, onClose: () -> Unit, note: (String) -> Unit, onSave: ((() -> Unit)?) -> Unit, visible: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @Composable () -> Unit = { show(api, onClose, note, onSave, visible) }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    @JvmStatic
    @Composable
    fun show(api: ApiClient, onClose: () -> Unit, note: (String) -> Unit, onSave: ((() -> Unit)?) -> Unit, visible: Boolean) =
        settingsDialog(api, onClose, note, onSave, visible)

    @JvmStatic
    @Composable
    fun practiceRow(label: String, value: String, enabled: Boolean, min: Int, max: Int, modifier: Modifier, onChange: (String) -> Unit) =
        settingRow(label, value, enabled, min, max, modifier, onChange)

    @JvmStatic
    @Composable
    fun Section(label: String, modifier: Modifier, control: @Composable () -> Unit) = settingsRowContent(label, modifier, control)

    @JvmStatic
    @Composable
    fun SETTING_KEYS(icon: ImageVector, title: String, enabled: Boolean, onClick: () -> Unit) = settingToggle(icon, title, enabled, onClick)

    @JvmField
    val barHeight = ToggleButtonSize.value
}

/** A palette swatch's layer: it shrinks and fades with its distance from the list's centre, [step] pixels being one row. */
class SwatchLayerBlock(private val listState: LazyListState, private val index: Int, private val step: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val info = listState.layoutInfo
        val item = info.visibleItemsInfo.firstOrNull { it.index == index } ?: return
        val centre = (info.viewportStartOffset + info.viewportEndOffset) / 2f
        val distance = (abs(item.offset + item.size / 2f - centre) / step).coerceAtMost(1f)
        layer.scaleX = 1f - 0.1f * distance
        layer.scaleY = 1f - 0.1f * distance
        layer.alpha = 1f - 0.4f * distance
    }
}

/** kotlinx.serialization.json's primitives and builders under the names the voice settings use. */
object JsonPrimitives {
    fun of(value: String) = JsonPrimitive(value)
}

object JsonBuilders {
    fun put(builder: JsonObjectBuilder, key: String, value: String) = builder.put(key, value)
}

/** The number stepper's (ExpandableTextToggle's) rounded corner. */
object ToggleCorner {
    @JvmField val radius = Corners.button.value
}

/** The stepper's "less": one below [current], kept in the range. */
class LessClickAction(private val onChange: (String) -> Unit, private val current: Int, private val min: Int, private val max: Int) : () -> Unit {
    override fun invoke() = onChange((current - 1).coerceIn(min, max).toString())
}

/** The stepper's "more": one above the typed [value] (from [min] when none is typed), kept in the range. */
class MoreClickAction(private val onChange: (String) -> Unit, private val value: Int?, private val min: Int, private val max: Int) : () -> Unit {
    override fun invoke() = onChange(((value ?: min) + 1).coerceIn(min, max).toString())
}

/** The stepper's field between its buttons: the typed [value], editable while [enabled]. */
@Suppress("UNCHECKED_CAST")
class ToggleLabelContent(value: String, enabled: Boolean, onChange: (String) -> Unit, kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        OutlinedTextField(value, onChange, Modifier.width(ToggleButtonSize * 2), enabled = enabled, singleLine = true, isError = value.toIntOrNull() == null)
    }

    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The tests section's title with its back button (ScreenHeader). */
@Composable
fun SectionHeader(title: String, onBack: () -> Unit) = ScreenHeader(title, onBack)

/** A format's switch in the tests section: the formats with it flipped are saved with the block size (tagSelect). */
fun onFormatToggled(
    format: String,
    on: Boolean,
    formats: MutableState<Map<String, Boolean>>,
    blockSize: MutableState<String>,
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    api: ApiClient,
    note: (String) -> Unit,
) = tagSelect(scope, formats, blockSize, saving, api, note, formats.value + (format to on), blockSize.value)

/** The tests section's block size: saved with the formats (tagSelect). */
fun onBlockSizeChanged(
    size: String,
    blockSize: MutableState<String>,
    formats: MutableState<Map<String, Boolean>>,
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    api: ApiClient,
    note: (String) -> Unit,
) = tagSelect(scope, formats, blockSize, saving, api, note, formats.value, size)

/** A number with its − and + buttons (settingRow). */
@Composable
fun NumberInputRow(label: String, value: String, enabled: Boolean, min: Int, max: Int, modifier: Modifier, onChange: (String) -> Unit) =
    settingRow(label, value, enabled, min, max, modifier, onChange)
