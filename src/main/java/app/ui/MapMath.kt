package app.ui

import androidx.compose.runtime.MutableState
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt
import kotlinx.coroutines.Job

// The map's camera (CameraPose, the pose CircleProjector projects with) under the names its readers use.
val CameraPose.x get() = cx
val CameraPose.y get() = cy
val CameraPose.z get() = cz
val CameraPose.tilt get() = yaw
val CameraPose.angle get() = yaw
val CameraPose.spin get() = pitch
val CameraPose.zoom get() = distance
val CameraPose.scale get() = distance

fun CameraPose.copy(
    x: Float = cx,
    y: Float = cy,
    z: Float = cz,
    yaw: Float = this.yaw,
    pitch: Float = this.pitch,
    angle: Float = yaw,
    zoom: Float = distance,
    scale: Float = zoom,
) = CameraPose(x, y, z, angle, pitch, scale)

typealias CameraState = CameraPose
typealias Camera = CameraPose
typealias Viewport = CameraPose
typealias GraphNode = CameraPose
typealias MapCamera = NavigationState
typealias CameraController = NavigationState
typealias NavState = NavigationState

object LanguageSettings {
    fun currentLanguage() = I18n.locale

    /** The course the map shows (its space files' name). */
    var course = ""
}

object MapMath {
    /** A galaxy's name in the app's language, else in Russian, else any. */
    fun topicLabel(topic: Topic): String =
        topic.names[LanguageSettings.currentLanguage()] ?: topic.names["ru"] ?: topic.names.values.firstOrNull().orEmpty()

    /**
     * Up to [limit] of [candidates], in their order, whose boxes ([left, top, width, height] from
     * [place], null where it finds no room) stay [gap] apart from the boxes already taken.
     */
    fun selectSpaced(candidates: IntArray, gap: Float, limit: Int, place: (Int) -> Any?): List<Int> {
        val taken = ArrayList<FloatArray>()
        val chosen = ArrayList<Int>()
        for (index in candidates) {
            if (chosen.size >= limit) break
            val box = place(index) as FloatArray? ?: continue
            if (taken.any { box[0] < it[0] + it[2] + gap && it[0] < box[0] + box[2] + gap && box[1] < it[1] + it[3] + gap && it[1] < box[1] + box[3] + gap }) continue
            taken.add(box)
            chosen.add(index)
        }
        return chosen
    }

    fun defaultPose(scene: Scene, base: CameraPose?, width: Float, height: Float, top: Float, bottom: Float) =
        fitCamera(scene, base, width, height, top, bottom)

    /** Two poses close enough that no move is worth animating. */
    fun posesMatch(a: CameraPose, b: CameraPose) =
        abs(a.cx - b.cx) + abs(a.cy - b.cy) + abs(a.cz - b.cz) < a.distance * 0.001f &&
            abs(a.distance / b.distance - 1f) < 0.001f && abs(a.yaw - b.yaw) < 0.001f && abs(a.pitch - b.pitch) < 0.001f
}

/**
 * The whole space in view: the camera on the points' centre, far enough for the farthest point to
 * stay inside the smaller side of the view (CircleProjector fills 0.9 of it), keeping [base]'s angles.
 */
fun fitCamera(scene: Scene, base: CameraPose?, width: Float, height: Float, top: Float, bottom: Float): CameraPose {
    val n = max(scene.xs.size, 1)
    val cx = scene.xs.sum() / n
    val cy = scene.ys.sum() / n
    val cz = scene.zs.sum() / n
    var reach = 0f
    for (i in scene.xs.indices) {
        val dx = scene.xs[i] - cx
        val dy = scene.ys[i] - cy
        val dz = scene.zs[i] - cz
        reach = max(reach, sqrt(dx * dx + dy * dy + dz * dz))
    }
    return CameraPose(cx, cy, cz, base?.yaw ?: 0.35f, base?.pitch ?: -0.25f, max(reach, 0.01f) * 2.8f)
}

/** fitCamera with the view left to its default ([mask] marks the defaulted arguments). */
fun fitCamera(scene: Scene, base: CameraPose?, mask: Int) = fitCamera(scene, base, 1f, 1f, 0f, 0f)

object SceneMath {
    fun defaultCamera(scene: Scene, base: CameraPose?, mask: Int) = fitCamera(scene, base, mask)

    /** Whether [points] (and the [clusters]' spheres) project inside the view at [scale]. */
    fun fitsView(
        camera: CameraPose, width: Float, height: Float, top: Float, bottom: Float, clusters: List<Topic>,
        points: List<Int>, out: FloatArray, fitHeight: Float, scene: Scene, scale: Float,
    ): Boolean {
        val projector = CircleProjector(camera.copy(scale = scale), width, height, top, bottom)
        fun inside(x: Float, y: Float, z: Float, margin: Float): Boolean {
            if (!projector.project(x, y, z, out)) return false
            val r = margin * projector.dw / out[2]
            return out[0] - r >= 0f && out[0] + r <= width && out[1] - r >= top && out[1] + r <= top + fitHeight
        }
        return clusters.all { inside(it.x, it.y, it.z, it.radius) } && points.all { inside(scene.xs[it], scene.ys[it], scene.zs[it], 0f) }
    }

    /** How far [points] lie from their centre, at most. */
    fun spreadOf(scene: Scene, points: List<Int>): Float {
        if (points.isEmpty()) return 0f
        val cx = points.map { scene.xs[it] }.average().toFloat()
        val cy = points.map { scene.ys[it] }.average().toFloat()
        val cz = points.map { scene.zs[it] }.average().toFloat()
        return points.maxOf { sqrt((scene.xs[it] - cx).let { d -> d * d } + (scene.ys[it] - cy).let { d -> d * d } + (scene.zs[it] - cz).let { d -> d * d }) }
    }
}

/** The camera on a galaxy: its centre, far enough to hold its sphere. */
fun focusGroup(group: Topic, camera: CameraPose) = camera.copy(x = group.x, y = group.y, z = group.z, zoom = max(group.radius, 0.01f) * 2.8f)

/** The camera on a word, close in ([step], within the camera's limits). */
fun focusNode(scene: Scene, index: Int, camera: CameraPose, step: Float): CameraPose? =
    if (index < 0 || index >= scene.xs.size) null
    else camera.copy(x = scene.xs[index], y = scene.ys[index], z = scene.zs[index], zoom = step.coerceIn(0.0035f, 6f))

/** Zooming by [factor]: above 1 brings the camera closer. */
fun zoomCamera(camera: CameraPose, factor: Float) = camera.copy(zoom = (camera.distance / factor).coerceIn(0.0035f, 60f))

/** Stops the camera's running move and marks the map as moving ([moving] holds that flag). */
@Suppress("UNCHECKED_CAST")
fun cancelCameraJobs(job: MutableState<out Job?>, moving: MutableState<*>) =
    MapRenderer.resetMoveState(job as MutableState<kotlinx.coroutines.Job?>, moving as MutableState<Boolean>)

/** The pose the map shows now (MapRenderer.resolveSelectedNode). */
fun resolveCamera(nav: NavigationState, cached: CameraPose?, slots: Array<out CameraPose?>, scene: Scene, bounds: FloatArray) =
    MapRenderer.resolveSelectedNode(nav, cached, slots, scene, bounds)

/** The Java callers' name for the map's pose and move helpers (MapRenderer). */
object NodeViewState {
    @JvmField val labelOffset = MapRenderer.labelOffset

    @JvmStatic
    fun resetMoveState(job: MutableState<*>, moving: MutableState<*>) = cancelCameraJobs(job as MutableState<out Job?>, moving)

    @JvmStatic
    fun currentPose(nav: NavigationState, cached: CameraPose?, slots: Array<out CameraPose?>, scene: Scene, bounds: FloatArray) =
        MapRenderer.resolveSelectedNode(nav, cached, slots, scene, bounds)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun moveToNode(
        nav: NavigationState, scene: Scene, scope: kotlinx.coroutines.CoroutineScope, job: MutableState<*>, moving: MutableState<*>,
        cached: CameraPose?, slots: Array<out CameraPose?>, bounds: FloatArray, index: Int,
    ) = MapRenderer.moveToNode(nav, scene, scope, job as MutableState<Job?>, moving as MutableState<Boolean>, cached, slots, bounds, index)
}

// MapRenderer's helpers under the names other parts of the map call them by.
fun MapRenderer.currentViewport(nav: NavigationState, cached: CameraPose?, slots: Array<CameraPose>, scene: Scene, bounds: FloatArray) =
    @Suppress("UNCHECKED_CAST") resolveSelectedNode(nav, cached, slots, scene, bounds)

fun MapRenderer.cancelAnimations(job: MutableState<Job?>, moving: MutableState<*>) = cancelCameraJobs(job, moving)

fun MapRenderer.nearestOffset(nav: NavigationState, cached: CameraPose?, slots: Array<CameraPose>, scene: Scene, bounds: FloatArray) =
    currentViewport(nav, cached, slots, scene, bounds)

fun MapRenderer.measureLabel(labels: HashMap<Int, w2.l0_2>, measurer: w2.n0_2, links: ArrayList<Pair<Int, Topic>>, index: Int) =
    getLinkLabel(labels, measurer, links, index)

fun MapRenderer.isFree(state: GraphState, rect: FloatArray, padding: Float) = isFreeSpace(state, rect, padding)

val MapRenderer.tapRadius get() = labelOffset

/** A camera move as a suspend call (the frame callback [onFrame] gets each pose). */
suspend fun MapRenderer.animateBetween(from: CameraPose, to: CameraPose, onFrame: p8.j_2) {
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { animateBetween(from, to, onFrame, it) }
}

/** Moving the camera by screen distances, as the gestures do. */
object ViewportMath {
    /** The content follows the finger by ([dx], [dy]) pixels. */
    fun panBy(pose: CameraPose, dx: Float, dy: Float, projector: CircleProjector): CameraPose {
        val (x, y, z) = projector.unproject(dx, dy)
        return pose.copy(x = pose.cx - x, y = pose.cy - y, z = pose.cz - z)
    }

    /** Closer by [factor], keeping the point at ([px], [py]) where it is on the screen. */
    fun zoomBy(pose: CameraPose, factor: Float, px: Float, py: Float, projector: CircleProjector): CameraPose {
        val (x, y, z) = projector.unproject(px - projector.centerX, py - projector.scrCenterY)
        val keep = 1f - 1f / factor
        return pose.copy(x = pose.cx + x * keep, y = pose.cy + y * keep, z = pose.cz + z * keep, zoom = pose.distance / factor)
    }
}

/**
 * One frame of a fling: the camera pans by the velocity over [nanos], which then decays with a time
 * constant of 0.1 s; the velocity left is returned.
 */
fun stepSimulation(
    nav: NavigationState, nanos: Long, vx: Float, vy: Float, width: Float, height: Float, top: Float, bottom: Float,
    cached: CameraPose, slots: Array<CameraPose>, scene: Scene, bounds: FloatArray,
): androidx.compose.ui.unit.Velocity {
    val dt = nanos / 1E9f
    val pose = resolveCamera(nav, cached, slots, scene, bounds)
    nav.setSelection(ViewportMath.panBy(pose, vx * dt, vy * dt, CircleProjector(pose, width, height, top, bottom)))
    val decay = kotlin.math.exp(-dt / 0.1f)
    return androidx.compose.ui.unit.Velocity(vx * decay, vy * decay)
}

fun snapBackSpec() = androidx.compose.animation.core.spring<Float>()

object ScreenSession {
    /** The snap back: the camera's centre x goes [progress] of the way to [limit]. */
    fun resetMoveState(nav: NavigationState, pose: CameraPose, limit: Float, progress: Float) =
        nav.setSelection(pose.copy(x = pose.cx + (limit - pose.cx) * progress))

    /** How a pressed control shrinks and springs back, and how its overlay fades (PressScaleAnimator). */
    fun pressScaleSpec() = androidx.compose.animation.core.spring<Float>()

    fun pressOverlaySpec() = androidx.compose.animation.core.spring<Float>()
}

/** After a gesture: a fling runs out, then the camera snaps back if it went too far (SimulationCoroutine). */
suspend fun settleMotion(
    fling: Boolean, velocity: androidx.compose.ui.unit.Velocity, nav: NavigationState, width: Float, height: Float, top: Float,
    bottom: Float, cached: CameraPose, slots: Array<CameraPose>, scene: Scene, bounds: FloatArray,
) = SimulationCoroutine(fling, velocity, nav, width, height, top, bottom, cached, slots, scene, bounds).run()
