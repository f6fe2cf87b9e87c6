/*
 * Runs one camera-control step as a two-argument suspend lambda. It reads the controller's pending
 * command and, unless the command is missing or idle, cancels the camera jobs and takes the
 * current camera. It then either restores the saved camera or animates toward a computed target.
 * animationJob, pendingJob and savedCamera are shared mutable state: each launch replaces
 * animationJob, and each forward move records the camera it left. create builds a fresh instance
 * per completion before invokeSuspend runs, and invoke does both in that order without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.ChartUtils.currentCamera
import app.ui.PathState as Selection

class ChartUpdateCoroutine(
    val controller: CameraController,
    val scope: CoroutineScope,
    val viewWidth: Float,
    val viewHeight: Float,
    val viewOffsetX: Float,
    val viewOffsetY: Float,
    val density: Density,
    val space: Space,
    val selection: Selection,
    val animationJob: MutableState<Job?>,
    val pendingJob: MutableState<Boolean>,
    val baseCamera: Camera?,
    val cameras: Array<Camera?>,
    val weights: FloatArray,
    val savedCamera: MutableState<Camera?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * The value argument is ignored; only the completion differs between the original and the
     * copy, and every captured field is passed through unchanged.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ChartUpdateCoroutine(
            controller, scope, viewWidth, viewHeight, viewOffsetX, viewOffsetY, density, space, selection,
            animationJob, pendingJob, baseCamera, cameras, weights, savedCamera, completion as Continuation<Any?>,
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A first argument that is not a CoroutineScope fails this cast.
        val coroutine = create(p1 as CoroutineScope, p2 as Continuation<*>) as ChartUpdateCoroutine
        // The result is discarded, because invokeSuspend only launches jobs and returns Unit on
        // every path.
        coroutine.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val controller = this.controller
        val value = controller.pendingCommand.value
        if (value != null) {
            // Only the second element of the pending pair is read.
            val command = value.second as CameraCommand?
            if (command != null) {
                val idle = command is IdleCommand
                if (!idle) {
                    // Runs before the current camera is read, so a running move is stopped ahead
                    // of the new command, even when the command later yields no target.
                    cancelCameraJobs(animationJob, pendingJob)
                    val camera = currentCamera(controller, baseCamera, cameras, space, weights)
                    if (command is BackCommand) {
                        val previous = savedCamera.value
                        // With nothing saved, the command is cleared and no animation starts.
                        if (previous == null) {
                            controller.clearCommand()
                            return Unit
                        }
                        // The saved camera is consumed, so a second Back does nothing until a new
                        // move saves one again.
                        savedCamera.value = null
                        animationJob.value = scope.launch(block = CameraRestoreJob(controller, camera, previous, null, 1))
                        return Unit
                    }
                    // Example: a projection scale of 1000 and a reference size of 100 px give 1000
                    // × 0.0006 / 100 = 0.006.
                    val step = Projection(camera, viewWidth, viewHeight, viewOffsetX, viewOffsetY).scale * 0.0006f /
                        with(density) { cameraReferenceSize.toPx() }
                    val selectedIndex = selection.index
                    val target: Camera? = when {
                        command is FocusPointCommand -> {
                            val xs = space.xs
                            val index = command.index
                            if (index < 0 || index >= xs.size) {
                                null
                            } else {
                                // Zoom ends between 0.0035 and 6: a step of 0.006 is kept, while a
                                // step of 0.001 becomes 0.0035.
                                camera.copy(
                                    x = xs[index],
                                    y = space.ys[index],
                                    z = space.zs[index],
                                    zoom = (if (step < 0.0008f) 0.0008f else step).coerceIn(0.0035f, 6f),
                                )
                            }
                        }
                        // An unknown group id leaves the target null.
                        command is FocusGroupCommand ->
                            space.groups.firstOrNull { it.id == command.groupId }?.let { focusGroup(it, camera) }
                        command is FocusNodeCommand -> focusNode(space, command.index, camera, step)
                        command == FocusSelectedCommand -> focusNode(space, selectedIndex, camera, step)
                        command == ZoomInCommand -> zoomCamera(camera, 2.5f)
                        command == ZoomOutCommand -> zoomCamera(camera, 0.4f)
                        command == ResetViewCommand -> fitCamera(space, camera, 60)
                        command == StopCommand || command == BackCommand || idle -> null
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The camera being left is saved, so a later Back can restore it.
                    if (target != null) {
                        savedCamera.value = camera
                        animationJob.value = scope.launch(
                            block = app.CameraMoveJob(command, controller, camera, target, null) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                }
            }
        }
        return Unit
    }
}
