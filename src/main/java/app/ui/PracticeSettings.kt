/*
 * Builds the practice settings sheet. Parameters are loaded from the API once, edits are kept as
 * raw text per key, and every edit is capped by applyLimits. buildRequestParams turns the loaded
 * values plus the edits into the JSON that is compared with the loaded snapshot to detect changes,
 * and that JSON is sent back on save. Numeric ranges come from parameterRange, where gain, loss
 * and learned depend on the current scale. The caller receives a save action through onSave only
 * while changes exist.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Side length of the square touch area of each toggle icon.
 */
val ToggleButtonSize: Dp = 40.dp;

/**
 * Keys written into every request object by buildRequestParams; each needs a case in
 * parameterRange, or that call throws.
 */
val parameterKeys: List<String> = listOf("newItems", "repetitions", "gain", "loss", "scale", "learned");

/**
 * Integer stepper. The buttons step from the parsed value, or from min when the text is not a
 * number, and clamp to min..max. Typed text is passed through unchecked and is marked as an error
 * only when it does not parse.
 */
@Composable
fun settingRow(
    label: String,
    value: String,
    enabled: Boolean,
    min: Int,
    max: Int,
    modifier: Modifier,
    onChange: (String) -> Unit,
) {
    val parsed = value.toIntOrNull();
    val current = parsed ?: min;
    settingsRowContent(
        label = label,
        modifier = modifier,
        control = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With min 1, max 20 and the text "abc", minus yields "1" and plus yields "2".
                TextButton(onClick = { onChange((current - 1).coerceIn(min, max).toString()) }, enabled = enabled) { Text(
                    text = "−",
                ) };
                OutlinedTextField(
                    value = value,
                    onValueChange = onChange,
                    modifier = Modifier.width(56.dp),
                    enabled = enabled,
                    singleLine = true,
                    isError = parsed == null,
                );
                TextButton(onClick = { onChange((current + 1).coerceIn(min, max).toString()) }, enabled = enabled) { Text(
                    text = "+",
                ) };
            };
        },
    );
}

/**
 * Square icon button; when disabled, the icon is drawn at 30% opacity and the enabled flag is
 * passed on to pressable.
 */
@Composable
fun settingToggle(
    icon: ImageVector,
    title: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        Modifier
            .size(ToggleButtonSize)
            .pressable(RoundedCornerShape(Corners.button), enabled, onClick),
        contentAlignment = Alignment.Center,
    ) { Icon(
        icon,
        title,
        Modifier.size(Dimensions.iconSize),
        AppTheme.accentHighlight.copy(alpha = if (enabled) 1.0f else 0.3f),
    ) };
}

@Composable
fun settingsDialog(
    api: ApiService,
    onClose: () -> Unit,
    note: (String) -> Unit,
    onSave: ((() -> Unit)?) -> Unit,
    visible: Boolean,
) {
    val scope = rememberCoroutineScope();
    val settings = remember { mutableStateOf<JsonObject?>(null) };
    val savedSettings = remember { mutableStateOf<JsonObject?>(null) };
    val repeatOn = remember { mutableStateOf<Boolean>(false) };
    val askTranslation = remember { mutableStateOf<Boolean>(false) };
    val values = remember { mutableStateOf<Map<String, String>>(emptyMap()) };
    val saving = remember { mutableStateOf<Boolean>(false) };
    val loading = remember { mutableStateOf<Boolean>(true) };
    val failed = remember { mutableStateOf<Boolean>(false) };
    // Runs once when the dialog enters composition. It loads the parameters, resets the edits, and
    // stores as the saved snapshot the request an unedited form would send, so hasChanges starts
    // false.
    LaunchedEffect(Unit) {
        try {
            val loaded = api.parameters();
            repeatOn.value = loaded["repeat"]?.jsonPrimitive?.booleanOrNull ?: false;
            askTranslation.value = loaded["askTranslation"]?.jsonPrimitive?.booleanOrNull ?: false;
            values.value = emptyMap();
            savedSettings.value = buildRequestParams(loaded, repeatOn.value, askTranslation.value, emptyMap());
            settings.value = loaded;
        } catch (e: Exception) {
            // A failed load leaves settings null, which hides the form, and the message goes to
            // note.
            failed.value = true;
            note(e.message ?: "");
        } finally {
            loading.value = false;
        }
    };
    val current = settings.value;
    val edited = if (current != null) buildRequestParams(current, repeatOn.value, askTranslation.value, values.value) else null;
    // Does nothing before the settings load. On success the sheet closes; on failure the message
    // goes to note and the sheet stays open.
    val onSaveState: () -> Unit = {
        if (edited != null) {
            saving.value = true;
            scope.launch {
                try {
                    api.parameters(edited);
                    onClose();
                } catch (e: Exception) {
                    note(e.message ?: "");
                } finally {
                    saving.value = false;
                }
            };
        }
    };
    // Keeps the latest lambda. The lambda handed to onSave is created only when hasChanges
    // changes, so without this it would capture a stale edited object.
    val save = rememberUpdatedState(onSaveState);
    // The caller gets a save action only while there are unsaved changes.
    val hasChanges = edited != null && edited != savedSettings.value && !saving.value;
    DisposableEffect(hasChanges) {
        onSave(if (hasChanges) { { save.value() } } else null);
        // Clears the caller's action when the flag changes or the dialog leaves composition.
        onDispose { onSave(null); };
    };
    settingsSheet(visible, onClose) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimensions.spacingMedium),
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                settingToggle(Icons.Default.Close, I18n.translate("close"), true, onClose);
            };
            // Shows a spinner while loading; after a failed load, only the close button remains.
            if (loading.value) {
                CircularProgressIndicator();
            } else if (current != null && !failed.value) {
                switchSettingRow(I18n.translate("repeat"), repeatOn.value, !saving.value, Modifier) { repeatOn.value = it; };
                switchSettingRow(I18n.translate("ask_for_translation"), askTranslation.value, !saving.value, Modifier) { askTranslation.value = it; };
                defaultTitles().forEach { tuple ->
                    val (key, label) = tuple;
                    // Computed from the current edits, so a changed scale immediately narrows
                    // gain, loss and learned.
                    val range = parameterRange(current, key, values.value);
                    settingRow(
                        label = label,
                        value = values.value[key] ?: current.getInt(key, 0).toString(),
                        enabled = !saving.value,
                        min = range.first,
                        max = range.last,
                        modifier = Modifier,
                    ) { v ->
                        val updated = values.value;
                        // Every edit recaps all edited values, so lowering scale from 10 to 5 also
                        // cuts an edited gain of 8 to 5. A loaded gain that was never edited is
                        // clamped only later, in buildRequestParams.
                        values.value = applyLimits(current, updated + (key to v));
                    };
                };
            }
        };
    };
}

/**
 * Boolean setting shown in the shared row layout, with a Switch as its control.
 */
@Composable
fun switchSettingRow(
    label: String,
    checked: Boolean,
    enabled: Boolean,
    modifier: Modifier,
    onCheckedChange: (Boolean) -> Unit,
) {
    settingsRowContent(
        label = label,
        modifier = modifier,
        control = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
            );
        },
    );
}

/**
 * Shared card row: a label of at most two lines followed by the given control.
 */
@Composable
fun settingsRowContent(
    label: String,
    modifier: Modifier,
    control: @Composable () -> Unit,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Corners.card))
            .background(AppTheme.surface)
            .padding(Dimensions.spacingMedium),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(start = Dimensions.spacingLarge, top = Dimensions.spacingMedium, end = Dimensions.spacingLarge),
            color = AppTheme.textPrimary,
            fontSize = FontSizes.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        );
        control();
    };
}

// Allowed values of a parameter; gain, loss and learned are bounded by the scale.
fun parameterRange(settings: JsonObject, key: String, values: Map<String, String>): IntRange {
    val scaleRange = IntRange(1, 100);
    // The scale comes from the edit if it parses, else from the loaded value, and is clamped to
    // 1..100; an edited scale of 0 gives gain the range 1..1.
    val scale = (values["scale"]?.toIntOrNull() ?: settings.getInt("scale", 0)).coerceIn(scaleRange);
    // Any key outside the six listed throws IllegalStateException with the key as its message.
    return when (key) {
        "gain" -> IntRange(1, scale)
        "loss" -> IntRange(0, scale)
        "learned" -> IntRange(1, scale)
        "scale" -> scaleRange
        "repetitions" -> IntRange(10, 100)
        "newItems" -> IntRange(1, 20)
        else -> error(key)
    };
}

// Caps numeric values at the maximum of their parameter.
fun applyLimits(settings: JsonObject, values: Map<String, String>): Map<String, String> =
    values.mapValues { (key, value) ->
        val number = value.toIntOrNull();
        // Only values above the maximum change; values below the minimum and unparsable text are
        // kept as typed.
        if (number != null) {
            val max = parameterRange(settings, key, values).last;
            if (number > max) max.toString() else value
        } else {
            value
        }
    };

/**
 * Parameter keys paired with translated labels, in the order the rows appear.
 */
fun defaultTitles(): List<Pair<String, String>> = listOf(
    Pair("newItems", I18n.translate("new_at_once")),
    Pair("repetitions", I18n.translate("repetitions")),
    Pair("gain", I18n.translate("gain")),
    Pair("loss", I18n.translate("loss")),
    Pair("scale", I18n.translate("scale")),
    Pair("learned", I18n.translate("learned_from")),
);

/**
 * Builds the request object: both flags, then each parameter key, taking the edit if it parses and
 * otherwise the loaded value, clamped into its range.
 */
fun buildRequestParams(
    settings: JsonObject,
    repeat: Boolean,
    askTranslation: Boolean,
    values: Map<String, String>,
): JsonObject = buildJsonObject {
    put("repeat", repeat);
    put("askTranslation", askTranslation);
    for (key in parameterKeys) {
        val value = values[key]?.toIntOrNull() ?: settings.getInt(key, 0);
        // With scale 5, a loaded gain of 8 and no edit, the request carries gain 5.
        put(key, value.coerceIn(parameterRange(settings, key, values)));
    };
};
