/*
 * One function type serves two map gestures, chosen by which constructor sets variant. The three
 * Any? fields hold different types per variant and are cast back in invoke. Both paths rebuild the
 * current viewport with MapRenderer.currentViewport and clamp with a ViewportBounds made from
 * left, top, right and bottom.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import q1.a

/**
 * Variant 0 is a frame callback that keeps panning the camera with a decaying velocity;
 * variant 1 handles a tap by animating a zoom around the tapped point.
 */
class DecayAnimation : (Any?) -> Unit {
    private val variant: Int
    private val left: Float
    private val top: Float
    private val right: Float
    private val bottom: Float
    /**
     * Holds the previous frame time as a Ref.LongRef for variant 0, or the CoroutineScope for
     * variant 1.
     */
    private val frameOrScope: Any?
    private val velocityXOrJob: Any?
    private val velocityYOrState: Any?
    private val camera: MapCamera
    private val base: Viewport
    private val layers: Array<Viewport>
    private val layout: MapLayout
    private val weights: FloatArray

    constructor(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        scope: CoroutineScope,
        animationJob: MutableState<*>,
        otherState: MutableState<*>,
        camera: MapCamera,
        base: Viewport,
        layers: Array<Viewport>,
        layout: MapLayout,
        weights: FloatArray
    ) {
        variant = 1
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        frameOrScope = scope
        velocityXOrJob = animationJob
        velocityYOrState = otherState
        this.camera = camera
        this.base = base
        this.layers = layers
        this.layout = layout
        this.weights = weights
    }

    constructor(
        lastFrame: Ref.LongRef,
        camera: MapCamera,
        velocityX: Ref.FloatRef,
        velocityY: Ref.FloatRef,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        base: Viewport,
        layers: Array<Viewport>,
        layout: MapLayout,
        weights: FloatArray
    ) {
        variant = 0
        frameOrScope = lastFrame
        this.camera = camera
        velocityXOrJob = velocityX
        velocityYOrState = velocityY
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        this.base = base
        this.layers = layers
        this.layout = layout
        this.weights = weights
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) {
        when (variant) {
            0 -> {
                val lastFrame = frameOrScope as Ref.LongRef
                val velocityX = velocityXOrJob as Ref.FloatRef
                val velocityY = velocityYOrState as Ref.FloatRef
                // The frame time is treated as nanoseconds, so frames 16,666,667 apart give dt ≈
                // 0.0167 s.
                val frameTime = p0 as Long
                val dt = (frameTime - lastFrame.element) / 1E9f
                // Storing the time now makes the next call measure only its own gap; the shared
                // LongRef must already hold a start time before the first call.
                lastFrame.element = frameTime
                // Pan distance is velocity times dt; the viewport is read twice, once to pan and
                // once as the base of the bounds.
                camera.moveTo(
                    ViewportMath.panBy(
                        MapRenderer.currentViewport(camera, base, layers, layout, weights),
                        velocityX.element * dt,
                        velocityY.element * dt,
                        ViewportBounds(
                            MapRenderer.currentViewport(camera, base, layers, layout, weights),
                            left,
                            top,
                            right,
                            bottom
                        )
                    )
                )
                // Velocity decays with a time constant of 0.1 s.
                val decay = Math.exp((-dt / 0.1f).toDouble()).toFloat()
                // With dt 0.0167 s, decay ≈ exp(−0.167) ≈ 0.846, so the shared velocities keep
                // about 85% per such frame and about 37% after 0.1 s.
                velocityX.element *= decay
                velocityY.element *= decay
            }

            else -> {
                val scope = frameOrScope as CoroutineScope
                val animationJob = velocityXOrJob as MutableState<Job?>
                val otherState = velocityYOrState as MutableState<*>
                // The tap position is packed in one Long: the high 32 bits hold the first
                // coordinate's float bits, the low 32 bits the second's.
                val tap = p0 as q1.b_2
                MapRenderer.cancelAnimations(animationJob, otherState)
                val current = MapRenderer.currentViewport(camera, base, layers, layout, weights)
                val target = ViewportMath.zoomBy(
                    current,
                    2.5f,
                    Float.fromBits((tap.a shr 32).toInt()),
                    Float.fromBits((tap.a and 0xffffffffL).toInt()),
                    ViewportBounds(current, left, top, right, bottom)
                )
                // Storing the launched job lets a later tap pass it to cancelAnimations.
                animationJob.value = scope.launch(
                    block = DecayFrame(camera, current, target, null, 2)
                )
            }
        }
    }
}
