/*
 * Pointer handler that, on each run of its input block, seeds a fresh bounds holder with the
 * constructor's state. It then hands three callback objects built from the same content, action
 * and key to v.h0_2.f.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import app.ui.DayRect as Bounds

class GestureHandler(
    val state: Bounds,
    val content: (Any?, Any?) -> Any?,
    val action: (Any?) -> Any?,
    val key: MutableState<*>,
    val offset: Float
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Shared between the drag callbacks, which may replace the current bounds.
        val ref = Ref.ObjectRef<Bounds>()
        // A new ref is made on every invocation, so each run starts from the constructor's state
        // rather than from bounds left by an earlier run.
        ref.element = state

        // Both lambdas get the same ref, so a change one makes to ref.element is seen by the
        // other; ComposeLambda also keeps the original state beside it.
        v.h0_2.f(
            this,

            ValuePolicy(content, action, key, 1),

            ResetAndInvokeLambda(content, ref, offset, key),

            ComposeLambda(action, ref, state, content, 7)
        )
    }
}
