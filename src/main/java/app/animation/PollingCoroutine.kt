/*
 * Runs one fixed action on a PollController chosen by caseId: snapping the float animation to 1,
 * resetting the offset animation, offset and flag, or stopping one of the two animations.
 */
package app.animation

import kotlinx.coroutines.CoroutineScope

class PollingCoroutine(
    private val controller: PollController,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> controller.floatAnim.snapTo(1f)
            1 -> {
                controller.offsetAnim.snapTo(PixelOffset(0))
                controller.setOffset(0)
                controller.setFlag(false)
            }
            2 -> controller.offsetAnim.stop()
            3 -> controller.floatAnim.stop()
            else -> controller.floatAnim.stop()
        }
    }
}
