/*
 * Turns pointer input on the map into camera changes: transformGesture waits for a first down,
 * then reads pointer events until no pointer is pressed, resolving the node and a CircleProjector
 * afresh from nav on each event. With two or more pressed pointers it zooms about the centroid,
 * pans, adds the rotation in radians and consumes every change. A single pointer drags only once
 * its total travel reaches slop, and only if no multi-finger step came first. On release it
 * launches settleMotion with the tracked velocity and keeps that job in motionJob. SpanLayout
 * wraps this as a gesture body, casting the job states and using fitCamera when node is null.
 */
package app.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs
import app.ui.ViewportMath.panBy as dragged
import app.ui.ViewportMath.panBy as panned
import app.ui.ViewportMath.zoomBy as zoomed
import app.ui.cancelCameraJobs as cancelMotion
import app.ui.resolveCamera as currentNode

// One gesture: two or more fingers pan, zoom and rotate the node, a single
// finger drags it once it has travelled past the slop. On release a job is
// launched with the measured velocity.
internal suspend fun AwaitPointerEventScope.transformGesture(
  l: Float,
  t: Float,
  r: Float,
  b: Float,
  nav: NavState,
  slop: Float,
  scope: CoroutineScope,
  motionJob: MutableState<Job?>,
  otherJob: MutableState<Job?>,
  node: NodeState,
  nodes: Array<NodeState>,
  chart: ChartData,
  values: FloatArray
) {
  val down = awaitFirstDown(requireUnconsumed = false)
  cancelMotion(motionJob, otherJob)
  val tracker = VelocityTracker()
  tracker.addPosition(down.uptimeMillis, down.position)
  var travelled = 0f
  var moved = false
  do {
    val event = awaitPointerEvent()
    val changes = event.changes
    val active = changes.filter {
      it.pressed
    }
    // Resolved on every event because nav.update changes the camera, and the projector has to
    // match the current view.
    val d = currentNode(nav, node, nodes, chart, values)
    val proj = CircleProjector(d, l, t, r, b)
    if (active.size >= 2) {
      val centroid = event.calculateCentroid(useCurrent = true)
      val pan = event.calculatePan()
      // Converts degrees to radians, so a 90-degree turn adds about 1.5708 to angle.
      val turn = event.calculateRotation() * 3.1415927f / 180f
      val next = panned(
        zoomed(currentNode(nav, node, nodes, chart, values), event.calculateZoom(), centroid.x, centroid.y, proj),
        pan.x,
        pan.y,
        proj
      )
      nav.update(next.copy(angle = next.angle + turn))
      changes.forEach {
        it.consume()
      }
      moved = true
    } else if (active.size == 1 && !moved) {
      val xa = active[0]
      val current = xa.positionChange()
      // Travel is the sum of absolute x and y steps, so a move of (3, -4) adds 7 rather than 5.
      travelled += abs(current.x) + abs(current.y)
      tracker.addPosition(xa.uptimeMillis, xa.position)
      // Below slop, positions still feed the tracker, but nav is not changed and the change is not
      // consumed.
      if (travelled >= slop) {
        nav.update(dragged(currentNode(nav, node, nodes, chart, values), current.x, current.y, proj))
        xa.consume()
      }
    }
  } while (changes.any {
      it.pressed
    })
  // Float.MAX_VALUE limits leave the measured velocity effectively unclamped.
  val velocity = tracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE))
  // True only when no multi-finger step happened and travel reached slop; a pinch or a short tap
  // gives false.
  val settle = !moved && travelled >= slop
  // Kept in motionJob so that the next gesture's first down can pass it to cancelMotion.
  motionJob.value = scope.launch {
    settleMotion(settle, velocity, nav, l, t, r, b, node, nodes, chart, values)
  }
}

/** ViewportDragHandler's gesture body: each gesture on the map runs transformGesture. */
@Suppress("UNCHECKED_CAST")
fun SpanLayout(
  l: Float, t: Float, r: Float, b: Float, nav: NavState, slop: Float, scope: CoroutineScope, motionJob: MutableState<*>,
  otherJob: MutableState<*>, node: NodeState?, nodes: Array<NodeState?>, chart: ChartData, values: FloatArray, completion: Any?,
): suspend AwaitPointerEventScope.() -> Unit = {
  transformGesture(
    l, t, r, b, nav, slop, scope, motionJob as MutableState<Job?>, otherJob as MutableState<Job?>,
    node ?: fitCamera(chart, null, 62), nodes as Array<NodeState>, chart, values,
  )
}
