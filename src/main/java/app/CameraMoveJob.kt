package app

import a8.*
import androidx.compose.animation.core.tween

// The map's names as the camera's moves (ChartUpdateCoroutine's and the tree's merged bodies) use them.
typealias ActionTarget = app.ui.NavigationState
typealias ValueHolder = app.ui.CameraPose
typealias FrameCallback = app.ui.AnimatedFloatUpdate
typealias OpenAction = app.ui.ZoomInCommand
typealias CloseAction = app.ui.ZoomOutCommand
typealias ValueAction = app.ui.ValueAction

object AnimationSpecs {
    fun defaultSpec() = tween<Float>(700)

    /** Zooming in and out, shorter. */
    fun alternateSpec() = tween<Float>(350)

    /** A popup's way back to its place: the default spring. */
    fun resetSpec() = androidx.compose.animation.core.spring<androidx.compose.ui.geometry.Offset>()
}

/**
 * A camera move for a command (moved here from androidx/lifecycle/n0_2.kt, body 4, which the build
 * leaves out): the camera goes from one pose to the other, then a ValueAction hands on its value.
 */
class CameraMoveJob : g8.j_2, p8.m_2 {
    private var i = 0
    private val k: Any?
    private val j: Any?
    private val l: Any?
    private val m: Any?

    constructor(action: Any?, target: ActionTarget, from: ValueHolder, to: ValueHolder, completion: e8.c_2?) : super(2, completion) {
        k = action
        j = target
        l = from
        m = to
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        CameraMoveJob(k, j as ActionTarget, l as ValueHolder, m as ValueHolder, completion as e8.c_2)

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as e8.c_2) as CameraMoveJob).invokeSuspend(Result.success(a8.d0_2.a))

    public override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.exceptionOrNull()?.let { a.a_2.k(it) } ?: resumed.getOrNull()
        val unit = a8.d0_2.a
        val suspended = f8.a_2.COROUTINE_SUSPENDED
                val target = this.j as ActionTarget
                val action = this.k
                when (i) {
                    0 -> {
                        a.a_2.R(result)
                        // Open and close actions animate with the alternate spec; every other
                        // action uses the default spec.
                        val spec = if (action != OpenAction.INSTANCE && action != CloseAction.INSTANCE) {
                            AnimationSpecs.defaultSpec()
                        } else {
                            AnimationSpecs.alternateSpec()
                        }
                        val from = this.l as ValueHolder
                        val to = m as ValueHolder
                        val callback = FrameCallback(target, from, to, 2)
                        i = 1
                        if (r.d_2.d(1.0f, spec, callback, this, 4) === suspended) return suspended
                    }
                    1 -> a.a_2.R(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The value is forwarded only after the animation has finished, and only for a
                // ValueAction.
                if (action is ValueAction) {
                    target.onValue(action.value)
                }
                return unit
    }
}
