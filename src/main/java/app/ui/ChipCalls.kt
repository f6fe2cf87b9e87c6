package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** ChipKt.kt's composables under the name and call shape the lambda groups use: changed flags first, then the Composer. */
object ChipKt {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun captionText(changed: Int, text: String, modifier: Modifier, composer: Composer) =
        (@Composable { app.ui.captionText(text, modifier) } as (Composer, Int) -> Unit)(composer, changed)
}
