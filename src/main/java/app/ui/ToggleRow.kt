package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * One settings toggle row: [kind] 0 is the repeat-rule row, any other
 * value the ask-translation row.
 */
@Composable internal fun ToggleRow(kind: Int, on: MutableState<Boolean>, shown: MutableState<Boolean>, modifier: Modifier) {
    val label: String
    when (kind) {
        // Each branch assigns the val exactly once, which Kotlin needs for the deferred
        // initialization.
        0 -> { label = i18n.s("repeat_rule") }
        else -> { label = i18n.s("ask_translation") }
    }
    // The toggle is disabled while [shown] is true; the remembered setter keeps its identity
    // across recompositions.
    AnswerBlock(label, on.value, !shown.value, modifier, remember { { value: Boolean -> on.value = value } })
}
