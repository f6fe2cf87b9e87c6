package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

// GestureHandler's drag callbacks (a DayRect moved by dragging; ComposeLambda kind 7 is the move): [action] maps a
// pointer position to a DayCamera, [content] hears each camera with whether the drag goes on, [key] holds the
// camera where the running drag started.

/** The drag's start (kind 1): the camera at the pointer is the drag's start and [content] hears it. */
@Suppress("UNCHECKED_CAST")
class ValuePolicy(
    val content: (Any?, Any?) -> Any?, val action: (Any?) -> Any?, val key: MutableState<*>, val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        val camera = action(start)
        (key as MutableState<Any?>).value = camera
        content(camera, true)
    }
}

/** The drag's end: the start is cleared and [content] hears the camera at the rectangle's final origin, at [scale]. */
@Suppress("UNCHECKED_CAST")
class ResetAndInvokeLambda(
    val content: (Any?, Any?) -> Any?, val ref: Ref.ObjectRef<DayRect>, val scale: Float, val key: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        (key as MutableState<Any?>).value = null
        content(DayCamera(ref.element.left, ref.element.top, scale), false)
    }
}
