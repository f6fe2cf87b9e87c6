package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp

/**
 * Holds one content block and the scale it is drawn at. [invoke] draws the block chosen by [kind].
 * Kind 9 holds a drag callback instead and is driven through the two-argument [invoke].
 */
class ActionInvoker(private val kind: Int, private val scale: Float, private val target: Any) {
    @Composable
    operator fun invoke() {
        // Kinds outside 0 to 8, including 9, draw nothing here.
        when (kind) {
            // Each kind casts target to its own type, so a target that does not match its kind
            // fails with a ClassCastException when drawn.
            0 -> ShadowUtils.shadowSample(scale, target as Modifier, currentComposer, 0)
            1 -> PhotoBlock(target as DayRule, scale.dp)
            2 -> QuoteBlock(target as TextCard, scale.dp)
            3 -> OptionList(target as DayQuiz, scale.dp)
            4 -> WordCard(target as DayWord, scale.dp)
            5 -> PairList(target as DayTable, scale.dp)
            6 -> CaptionPair(target as DayResult, scale.dp)
            7 -> VoicePrompt(target as DayVoice, scale.dp)
            8 -> TitleBlock(target as DayPhrases, scale.dp)
        }
    }

    /** Consumes the drag change and passes the drag amount divided by [scale] to the callback. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(change: PointerInputChange, dragAmount: Float) {
        // Consuming first keeps parent gesture handlers from also acting on this drag.
        change.consume()
        (target as (Float) -> Unit).invoke(dragAmount / scale)
    }
}
