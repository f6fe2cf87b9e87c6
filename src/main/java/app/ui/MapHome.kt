package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The home's map (MapRenderer) of the course's word space, and the field for the map's commands:
 * what VoiceCommands and ColorTable make of a phrase moves the camera, opens a galaxy or the board,
 * or offers a choice; a phrase they don't know gets the words that start like it, else an answer
 * that nothing was found. [onAsk] opens the chat, [onWord] gets a word picked on the map.
 */
@Composable
fun MapHome(nav: NavigationState, course: String, path: PathState, onAsk: () -> Unit, onWord: (Int, String) -> Unit, modifier: Modifier) {
    val key = CallbackServer.normalizeLanguage(course)
    val scene by produceState<Scene?>(null, key) {
        LanguageSettings.course = key
        value = withContext(Dispatchers.IO) { SpaceLoader.load(key) }
    }
    val space = scene ?: return
    val table = VoiceCommands.obtainViewModel(space, key)
    val phrase = remember { mutableStateOf("") }
    val answer = remember { mutableStateOf<Choose?>(null) }
    val unknown = remember { mutableStateOf("") }
    fun act(result: VoiceResult?) {
        answer.value = result as? Choose
        when (result) {
            is NavTarget -> nav.selectTarget(result)
            is CommandAction -> nav.pick(result)
            is ToLevel -> nav.selectTarget(ToGalaxyEvent(space.indexForLevel(result.level)))
            else -> Unit
        }
    }
    Column(modifier) {
        Box(Modifier.weight(1f)) {
            MapRenderer.Content(
                space, path, null, nav, 24f, { Unit }, { AppContextHolder.speak(it as String?) }, onAsk, null, null,
                { index, word -> onWord(index as Int, word as String) }, 24f, currentComposer, 0,
            )
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = Dimensions.spacingMedium)) {
            OutlinedTextField(phrase.value, { phrase.value = it }, Modifier.weight(1f), placeholder = { Text(I18n.text("map_command")) }, singleLine = true)
            TextButton(onClick = {
                val transcript = VoiceCommands.tokenize(phrase.value)
                val current = nav.selectedIndex.intValue.takeIf { it >= 0 }
                val result = table?.resolve(transcript, current) ?: table?.select(transcript, current, transcript.normalized())
                unknown.value = if (result == null) phrase.value else ""
                act(result)
            }) { Text(I18n.text("map_go")) }
        }
        if (unknown.value.isNotEmpty()) Text(I18n.translate("map_not_found", unknown.value), Modifier.padding(horizontal = Dimensions.spacingMedium), color = AppTheme.secondaryText)
        answer.value?.let { choice ->
            FlowRow(Modifier.padding(horizontal = Dimensions.spacingMedium)) {
                for (option in choice.options) TextButton(onClick = { act(option.action) }) { Text(option.label) }
            }
        }
    }
}
