/*
 * When enabled, marks playback as running and runs the m1_2 block in a child scope. Otherwise, if
 * playback was running, the step animations run and finish in their scope before a 300 ms wait,
 * then the flag clears and stepIndex advances.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.chat.ui.SpaceSuspendLambda as m1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal suspend fun stepAnimator(
    enabled: Boolean,
    progress: Float,
    screenWidth: Float,
    isPlaying: MutableState<Boolean>,
    pdfState: Animatable<*, *>,
    lazyListState: Animatable<*, *>,
    stepIndex: MutableIntState
) {
    if (enabled) {
        isPlaying.value = true
        coroutineScope(
            m1_2(
                pdfState, lazyListState, null, 4
            ) as suspend CoroutineScope.() -> Any?
        )
    } else if (isPlaying.value) {
        // Progress 0.5 on a width of 310 gives 0.5 * 620 / 310 = 1, so the target page is 1.
        val targetPage = (progress * 620f / screenWidth).toInt()
        coroutineScope {
            launchStepAnimations(
                this, pdfState, targetPage, lazyListState
            )
        }

        delay(300)

        isPlaying.value = false
        stepIndex.intValue = stepIndex.intValue + 1
    }
}
