/*
 * Shows a settings dialog that loads stored format switches and a block-size number from
 * ApiClient, then saves every edit as soon as it is made. showDialog owns all the state holders.
 * Its switch rows and text field never write that state themselves; they pass a proposed map and
 * string to tagSelect. tagSelect applies the values at once, saves them on the dialog's coroutine
 * scope, and puts the old values back if the save throws. buildSettingsBody turns the values into
 * the JSON request, and the ExampleComponents object forwards to the top-level functions under
 * static names.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * The order of the switch rows in the dialog, and the keys of the default selection.
 */
val listTags = listOf("choice", "order", "gap")
/**
 * At least one of these must stay enabled, because tagSelect drops any proposal in which both are
 * off.
 */
val choiceGapTags = setOf("choice", "gap")
val switchBoxHeight = 40.dp

// A labelled switch in a rounded, filled row.
@Composable
fun SettingSwitchRow(
    label: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Corners.card))
            .background(Palette.rowBackground)
            .padding(horizontal = Spacing.rowHorizontal, vertical = Spacing.rowVertical),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all leftover width, which pushes the switch to the row's end.
        Text(
            label,
            modifier = Modifier.weight(1f),
            color = Palette.textPrimary,
            fontSize = TextSizes.body,
            fontWeight = FontWeight.Medium
        )
        Box(Modifier.height(switchBoxHeight), contentAlignment = Alignment.Center) {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled
            )
        }
    }
}

/**
 * Shows a spinner until the first load ends, and closes itself if the load failed; otherwise it
 * draws one switch per tag and a number field. Every control is disabled while a save is running.
 */
@Composable
fun showDialog(
    api: ApiClient,
    onClose: () -> Unit,
    note: (String) -> Unit,
    allowHistory: Boolean
) {
    val scope = rememberCoroutineScope()
    val selectedTags = remember {
        // Default before loading is {choice=true, order=false, gap=true}.
        mutableStateOf(listTags.associateWith { tag -> tag == "choice" || tag == "gap" })
    }
    // Kept as a String so the field can hold partial or non-numeric text; buildSettingsBody
    // converts it.
    val numOfOption = remember { mutableStateOf("10") }
    // Starts true so the first composition shows the spinner rather than the defaults.
    val isLoading = remember { mutableStateOf(true) }
    val loadFailed = remember { mutableStateOf(false) }
    val isSaving = remember { mutableStateOf(false) }

    // Load the stored settings once when the dialog is first composed
    LaunchedEffect(Unit) {
        try {
            val saved = api.loadSettings()
            // The saved map replaces the whole selection; a tag missing from it reads as off,
            // because the rows test for == true.
            selectedTags.value = saved.formats
            numOfOption.value = saved.blockSize.toString()
        } catch (e: Exception) {
            loadFailed.value = true
            note(e.message.orEmpty())
        } finally {
            // Runs on success and failure alike; after a failure the next composition takes the
            // closing branch.
            isLoading.value = false
        }
    }

    closeableContainer(allowHistory, onClose) {
        when {
            isLoading.value -> CircularProgressIndicator()
            // Run as an effect keyed on Unit, so onClose is called once after composition rather
            // than during each recomposition.
            loadFailed.value -> LaunchedEffect(Unit) { onClose() }
            else -> Column {
                // Each row proposes the current map with only its own tag replaced; e.g. turning
                // gap off while choice is on gives {choice=true, order=false, gap=false}, which
                // tagSelect accepts.
                listTags.forEach { tag ->
                    SettingSwitchRow(tag, selectedTags.value[tag] == true, !isSaving.value) { checked ->
                        tagSelect(
                            scope, selectedTags, numOfOption, isSaving, api, note,
                            selectedTags.value + (tag to checked), numOfOption.value
                        )
                    }
                }
                // The field sends its raw text with the unchanged map, so typing also saves; if
                // the current map has neither choice nor gap on, the edit is ignored and the text
                // stays as it was.
                OutlinedTextField(
                    value = numOfOption.value,
                    onValueChange = {
                        tagSelect(scope, selectedTags, numOfOption, isSaving, api, note, selectedTags.value, it)
                    },
                    enabled = !isSaving.value
                )
            }
        }
    }
}

// Applies a new selection and saves it; a selection without "choice" or "gap" is ignored.
fun tagSelect(
    scope: CoroutineScope,
    selectedTags: MutableState<Map<String, Boolean>>,
    numOfOption: MutableState<String>,
    isSaving: MutableState<Boolean>,
    api: ApiClient,
    note: (String) -> Unit,
    tags: Map<String, Boolean>,
    s: String
) {
    // The check runs on the proposal, not the current state; e.g. {order=true} alone changes
    // nothing and starts no save.
    if (choiceGapTags.any { tags[it] == true }) {
        // Snapshot taken before overwriting, so the catch block can restore exactly what was
        // shown.
        val previousTags = selectedTags.value
        val previousNumOfOption = numOfOption.value
        selectedTags.value = tags
        numOfOption.value = s
        // Cleared only in finally, so the controls stay disabled until the save ends either way.
        isSaving.value = true

        // The new values are shown at once and restored if saving fails
        scope.launch {
            try {
                api.saveSettings(buildSettingsBody(s, tags))
            } catch (e: Exception) {
                selectedTags.value = previousTags
                numOfOption.value = previousNumOfOption
                note(e.message.orEmpty())
            } finally {
                isSaving.value = false
            }
        }
    }
}

// Request body: block size (10 when not a number) and the enabled formats.
fun buildSettingsBody(blockSize: String, formats: Map<String, Boolean>): JsonObject = buildJsonObject {
    put("params", buildJsonObject {
        // "12" gives 12, while "", "1a" or a number outside Int range gives 10.
        put("blockSize", blockSize.toIntOrNull() ?: 10)
        putJsonObject("formats") {
            // Every key is sent, false ones included, in map iteration order.
            formats.forEach { (tag, enabled) -> put(tag, enabled) }
        }
    })
}

/** The tests settings' parts as callers name them (ExampleComponents.x): the formats, a format's switch row, the dialog. */
object ExampleComponents {
    val listTags get() = app.ui.listTags

    /**
     * Both members only forward to the top-level functions of the same name.
     */
    @JvmStatic
    @Composable
    fun drawRow(label: String, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) = SettingSwitchRow(label, checked, enabled, onCheckedChange)

    @JvmStatic
    @Composable
    fun showDialog(api: ApiClient, onClose: () -> Unit, note: (String) -> Unit, allowHistory: Boolean) = app.ui.showDialog(api, onClose, note, allowHistory)
}
