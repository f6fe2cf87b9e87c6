/*
 * Sends a test to one of two screens based on variant: 0 gives OptionsPanel, 1 gives
 * ChatWorkScreen, and any other value falls back to OptionsPanel.
 */
package app.ui

import w0.*

@Suppress("UNCHECKED_CAST")
class TestPanelRouter(
    private val variant: Int,
) : p8.q_2 {

    override fun l(test: Any?, beforeCheck: Boolean, answerState: Any?, onReady: Any?, q: w0.q_2, flags: Int): Any {
        when (variant) {
            // The masked flags pass only the bits 0x1ffe on to the chosen screen, dropping bit 0
            // and everything above.
            0 -> OptionsPanel(test as mc.y_2, beforeCheck, answerState as AnswerState?, onReady as (Any?) -> Unit, q, flags and 0x1ffe)
            1 -> ChatWorkScreen(test as mc.y_2, beforeCheck, answerState as AnswerState?, onReady as (Any?) -> Unit, q, flags and 0x1ffe)
            else -> OptionsPanel(test as mc.y_2, beforeCheck, answerState as AnswerState?, onReady as (Any?) -> Unit, q, flags and 0x1ffe)
        }
        return Unit
    }
}
