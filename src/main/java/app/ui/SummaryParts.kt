package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.serialization.json.JsonObject

// The pieces VisibilityContentLambda lays out: a list of translations and the summary's word chips.

/** The space above the translation list's panel. */
val panelTopPadding = Dimensions.medium

/**
 * The lines of [items], each in [lang] (a line that is a JsonObject shows its [lang] field); while
 * [editable], a tap on a line hands [onPick] its index and text.
 */
@Suppress("UNCHECKED_CAST")
fun TranslationList(items: List<*>, lang: String, editable: Boolean, onPick: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Column {
            items.forEachIndexed { index, item ->
                val text = if (item is JsonObject) item.getString(lang) else item.toString()
                Text(text, Modifier.clickable(editable) { onPick(index, text) }.padding(Dimensions.small),
                    color = AppTheme.inkColor, fontSize = TextSizes.body)
            }
        }
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** What a tap on [word]'s chip does: nothing while [locked]; else [onItemClick] gets the word and its [context] entry, then [onClick] runs. */
fun chipAction(word: String, locked: Boolean, context: Map<*, *>, onItemClick: (Any?, Any?) -> Any?, onClick: () -> Any?): (() -> Unit)? =
    if (locked) null else { { onItemClick(word, context[word]); onClick() } }

/** A word's chip (labeledButton), [enabled] when it has an [onClick]; R8's [mask] leaves the unused slots at their defaults. */
@Suppress("UNCHECKED_CAST")
fun Chip(label: String, icon: Any?, color: Any?, enabled: Boolean, selected: Boolean, modifier: Modifier?, subtitle: String?,
         onClick: (() -> Unit)?, composer: Composer, changed: Int, mask: Int) {
    val content: @Composable () -> Unit = {
        labeledButton(label, selected, modifier ?: Modifier, subtitle.orEmpty()) { if (enabled) onClick?.invoke() }
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
}
