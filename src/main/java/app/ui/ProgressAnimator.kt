package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref.LongRef
import w0.*

/**
 * Two modes share this class: mode 0 carries only frameState, mode 1 carries the three
 * animatables, and the unused side is null.
 */
class ProgressAnimator private constructor(
    private val mode: Int,
    private val force: Boolean,
    private val visibleState: MutableState<Boolean>,
    private val progress: Animatable<Float, AnimationVector1D>?,
    private val indicator: Animatable<Float, AnimationVector1D>?,
    private val pulse: Animatable<Float, AnimationVector1D>?,
    private val frameState: w0.a1_2?,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        force: Boolean,
        progress: Animatable<Float, AnimationVector1D>,
        indicator: Animatable<Float, AnimationVector1D>,
        pulse: Animatable<Float, AnimationVector1D>,
        visibleState: MutableState<Boolean>,
    ) : this(1, force, visibleState, progress, indicator, pulse, null)

    constructor(
        force: Boolean,
        visibleState: MutableState<Boolean>,
        frameState: w0.a1_2,
    ) : this(0, force, visibleState, null, null, null, frameState)

    /** R8's form, as ShadowUtils builds the logo's effect: (force, visibleState, frameState, completion). */
    constructor(force: Boolean, visibleState: MutableState<Boolean>, frameState: w0.a1_2, completion: kotlin.coroutines.Continuation<*>?) :
        this(force, visibleState, frameState)

    override suspend fun invoke(scope: CoroutineScope) = animate(scope)

    suspend fun animate(scope: CoroutineScope) {
        if (mode == 0) {
            // Mode 0 does nothing when force is set or the view is hidden.
            if (force || !visibleState.value) {
                return
            }
            // Time of the previous frame, -1 until the first frame arrives
            val lastFrame = LongRef()
            lastFrame.element = -1L
            // Loops until the calling coroutine is cancelled, moving frameState on by the time
            // since the previous frame; it never returns on its own. The drawn table's 293 rows are
            // taken as frames at 60 a second, so frameState grows by 1 about every 4.9 s.
            while (true) {
                withFrameNanos { frameTime ->
                    if (lastFrame.element >= 0L) frameState!!.floatValue += (frameTime - lastFrame.element) * 60f / 293f / 1e9f
                    lastFrame.element = frameTime
                }
            }
        } else {
            // Mode 1 always has these set by its constructor, so the non-null assertions hold.
            val progress = progress!!
            val indicator = indicator!!
            val pulse = pulse!!
            // Without force the progress resets to 0 and the view hides at once, with no
            // animation.
            if (!force) {
                progress.snapTo(0f)
                visibleState.value = false
                return
            }
            // Already complete: only show the view, skipping a replayed animation.
            if (progress.value >= 1f) {
                visibleState.value = true
                return
            }
            // Indicator then progress run one after another, each 120 ms, since animateTo suspends
            // until it finishes.
            indicator.animateTo(1f, tween(120))
            progress.animateTo(1f, tween(120))
            // The pulse starts at 0.92 before the view is shown, so it springs up to full size as
            // it appears.
            pulse.snapTo(0.92f)
            visibleState.value = true
            pulse.animateTo(1f, spring(dampingRatio = 0.8f, stiffness = 1500f))
        }
    }
}
