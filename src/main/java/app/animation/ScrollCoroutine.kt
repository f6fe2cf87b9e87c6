/*
 * Runs one of two suspend jobs, chosen by the constructor that built it. Mode 0 can snap a float
 * animation to 0 first, then animates it to 1 with a layer alpha step on each frame and clears the
 * running flag afterwards. Mode 1 waits for the indication delay, emits a press and records it on
 * the node.
 */
package app.animation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollCoroutine private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val owner: Any,
    private val request: Any,
    private val config: Any
) : suspend (CoroutineScope) -> Unit {

    constructor(
        interactions: InteractionSink,
        press: PressEvent,
        flag: Boolean,
        node: PressNode
    ) : this(1, flag, interactions, press, node)

    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            val controller = owner as PollController
            try {
                if (flag) {
                    controller.floatAnim.snapTo(0f)
                }
                AnimValue.animateTo(
                    controller.floatAnim,
                    1f,
                    request as FiniteSpec,
                    LayerAlphaStep(config as DrawLayer, controller, 0),
                    4
                )
            } finally {
                // This runs on completion, failure or cancellation, so the running flag does not
                // stay set after the job ends.
                controller.setFloatAnimRunning(false)
            }
        } else {
            val node = config as PressNode
            val press = request as PressEvent
            delay(TapTimings.indicationDelay)
            (owner as InteractionSink).emit(press)
            // flag chooses which node field stores the press; a cancellation during the delay
            // leaves both fields unchanged by this job.
            if (flag) node.deferredPress = press else node.activePress = press
        }
    }

    constructor(
        flag: Boolean,
        controller: PollController,
        spec: FiniteSpec,
        layer: DrawLayer
    ) : this(0, flag, controller, spec, layer)
}
