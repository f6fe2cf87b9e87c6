/*
 * Compose pieces for a settings form: labelled text-field panels, a grid of type labels, and a
 * dialog that edits API settings as a JSON object and offers a save action to its host.
 * ApiSettingsDialog keeps one remembered state per field and starts loadApiSettings once. On each
 * recomposition it rebuilds the params JSON from those fields and compares it with the last saved
 * JSON to decide whether saving is offered. buildParams turns the field strings into that JSON,
 * and the private values at the end set the panels' shared look.
 */
@file:JvmName("SettingsComposablesKt")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.session.ApiService
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * Keys for the per-type counts map in ApiSettingsDialog; each count starts at "20".
 */
val questionTypes = listOf("choice", "order", "gap")

/**
 * Keys for the difficulty weights map; their order sets the default weights.
 */
val difficulties = listOf("easy", "medium", "hard")

/**
 * A single-line text field under a muted label on a rounded panel; the panel fills the row and
 * width sets the field's width in dp.
 */
@Composable
fun ValueSection(label: String, value: String, enabled: Boolean, width: Int, onChange: (String) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor)
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(contentPadding)
    ) {
        Text(
            label,
            Modifier.padding(start = labelPadding, top = contentPadding, end = labelPadding),
            color = mutedColor,
            fontSize = labelFontSize
        )
        // Selection handles take the accent color, and the selected-text highlight uses it at 24%
        // alpha.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(accentColor(), accentColor().copy(alpha = 0.24f))
        ) {
            OutlinedTextField(value, onChange, Modifier.width(width.dp), enabled = enabled, singleLine = true)
        }
    }
}

/**
 * Like ValueSection, but the caller's modifier sizes the panel and the field keeps its default
 * width. min and max only drive a hint, and the text is passed on unclamped. On the JVM it is
 * named settingsRow.
 */
@Composable
@JvmName("settingsRow")
fun NumberSection(
    label: String,
    value: String,
    enabled: Boolean,
    min: Int,
    max: Int,
    modifier: Modifier,
    onChange: (String) -> Unit
) {
    Column(
        modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor)
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(contentPadding)
    ) {
        Text(
            label,
            Modifier.padding(start = labelPadding, top = contentPadding, end = labelPadding),
            color = mutedColor,
            fontSize = labelFontSize
        )
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(accentColor(), accentColor().copy(alpha = 0.24f))
        ) {
            OutlinedTextField(value, onChange, enabled = enabled, singleLine = true)
        }
        // Show the allowed range while the entered number lies outside it
        val number = value.toIntOrNull()
        // Empty or non-numeric text shows no hint; with min 1, max 50 and value "60" the hint
        // reads 1–50.
        if (number != null && (number < min || number > max)) {
            Text("$min–$max", Modifier.padding(start = labelPadding), color = mutedColor, fontSize = hintFontSize)
        }
    }
}

/**
 * Lays labels out in equal-weight columns; enabled only switches the text between accent and muted
 * color.
 */
@Composable
fun TypeToggles(enabled: Boolean, list: List<String>) {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // As many columns as the widest label allows
        val labelWidth = with(density) { list.maxOfOrNull { textMeasurer.measure(it).size.width }?.toDp() } ?: 0.dp
        // A 360 dp width and a widest label of 80 dp give 4 columns; an empty list gives 0 dp and
        // falls back to 1 column.
        val columns = if (labelWidth > 0.dp) (maxWidth / labelWidth).toInt().coerceAtLeast(1) else 1
        Column {
            // chunked leaves the last row shorter, and its weighted cells split the full width
            // among fewer items.
            list.chunked(columns).forEach { row ->
                Row {
                    row.forEach { Text(it, Modifier.weight(1f), color = if (enabled) accentColor() else mutedColor) }
                }
            }
        }
    }
}

/**
 * onSave receives a callback while there are unsaved edits and null otherwise; visible is passed
 * on to TitledDialog.
 */
@Composable
fun ApiSettingsDialog(
    api: ApiService,
    onClose: () -> Unit,
    note: (String) -> Unit,
    onSave: ((() -> Unit)?) -> Unit,
    visible: Boolean
) {
    val scope = rememberCoroutineScope()
    val loaded = remember { mutableStateOf<JsonObject?>(null) }
    val saved = remember { mutableStateOf<JsonObject?>(null) }
    val topic = remember { mutableStateOf("") }
    val style = remember { mutableStateOf("") }
    // Fields are kept as strings so the text fields can hold partial input; the defaults are 10,
    // 30 and 70.
    val size = remember { mutableStateOf("10") }
    val mix = remember { mutableStateOf("30") }
    val newWt = remember { mutableStateOf("70") }
    val counts = remember { mutableStateOf(questionTypes.associateWith { "20" }) }
    // Default weights follow position: easy "1", medium "2", hard "3".
    val diffWeights = remember {
        mutableStateOf(
            difficulties.mapIndexed { i, d ->
                d to (i + 1).toString()
            }.toMap()
        )
    }
    val loading = remember { mutableStateOf(false) }
    // dirty, failed and loaded are shared between loadApiSettings and the form; dirty starts true.
    val dirty = remember { mutableStateOf(true) }
    val failed = remember { mutableStateOf(false) }

    // Keyed on Unit, so loading runs once when the dialog enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        loadApiSettings(api, note, topic, style, size, mix, newWt, counts, diffWeights, saved, loaded, failed, dirty)
    }

    val loadedValue = loaded.value
    // Until loaded holds a value, curParams stays null and no save is offered.
    val curParams = if (loadedValue != null) {
        buildParams(
            topic.value, style.value, size.value, mix.value, newWt.value,
            counts.value, diffWeights.value
        )
    } else {
        null
    }

    // The lambda is rebuilt when curParams changes. rememberUpdatedState lets the callback handed
    // out below call the newest one without running that effect again.
    val saveAction = rememberUpdatedState(
        remember(curParams, scope, api) {
            { saveApiSettings(curParams, scope, loading, api, note, onClose) }
        }
    )
    // JsonObject compares by content, so restoring the saved values by hand removes the save offer
    // again.
    val hasChanges = curParams != null && curParams != saved.value && !loading.value
    // Offer the save action to the host only while there are unsaved changes
    DisposableEffect(hasChanges) {
        onSave(if (hasChanges) { { saveAction.value() } } else null)
        // Clearing on dispose, which also happens before the effect runs again, keeps the host
        // from holding an outdated action.
        onDispose { onSave(null) }
    }

    TitledDialog(visible, onClose) {
        ApiSettingsForm(onClose, loadedValue, dirty, failed, topic, loading, style, size, mix, newWt, counts, diffWeights)
    }
}

/**
 * topic and style go in unchanged at the top level under fixed keys; the remaining fields are
 * nested under params by putParams.
 */
fun buildParams(
    topic: String,
    style: String,
    size: String,
    mix: String,
    newWt: String,
    counts: Map<String, String>,
    diffWeights: Map<String, String>
): JsonObject {
    return buildJsonObject {
        put("methodology", topic)
        put("character", style)
        putJsonObject("params") {
            putParams(size, mix, newWt, counts, diffWeights)
        }
    }
}

// The form's look: its panels, labels and the accent of its text fields.
private val cornerRadius = Corners.card
/**
 * The getter reads the theme on each access instead of capturing it once.
 */
private val backgroundColor get() = AppTheme.surface
private val contentPadding = Dimensions.spacingMedium
private val labelPadding = Dimensions.spacingLarge
private val mutedColor get() = AppTheme.mutedTextColor
private val labelFontSize = TextSizes.label
private val hintFontSize = TextSizes.small
private fun accentColor() = AppTheme.accentColor
