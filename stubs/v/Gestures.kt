// Shim: R8's names for gesture internals of androidx.compose.foundation.gestures (internal there, hence
// the suppression), for Kotlin callers: f_2 = ContentInViewNode.Request, g2_2 = NestedScrollScope
// (a = scrollByWithOverscroll, source 1 = UserInput), i2_2 = ScrollingLogic (d = its orientation,
// private, read reflectively), s_2 = DragEvent.DragDelta (a = delta packed, b = isIndirectPointerEvent),
// w2_2 = UpdatableAnimationState (e = value); h0_2 = DragGestureDetectorKt (e = awaitHorizontalPointerSlopOrCancellation,
// k = horizontalDrag; the pointer id and type packed; f = detectDragGestures, onDragCancel left to its default).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "ClassName")

package v

import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.gestures.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType

typealias f_2 = ContentInViewNode.Request
typealias g2_2 = NestedScrollScope
typealias i2_2 = ScrollingLogic
typealias s_2 = DragEvent.DragDelta
typealias w2_2 = UpdatableAnimationState

fun NestedScrollScope.a(offset: Offset, source: Int): Offset =
    scrollByWithOverscroll(offset, if (source == 1) NestedScrollSource.UserInput else NestedScrollSource.SideEffect)

val ScrollingLogic.d: Orientation
    get() = javaClass.getDeclaredField("orientation").apply { isAccessible = true }.get(this) as Orientation

// ScrollingLogic's semanticsScrollBy step: d = reverseIfNeeded, g = toFloat, h = toOffset; NestedScrollScope's a = its
// ScrollingLogic (this$0), whose k = outerStateScope and c = performScroll (private, reached reflectively).
fun ScrollingLogic.d(delta: Float): Float = delta.reverseIfNeeded()
fun ScrollingLogic.g(offset: Offset): Float = offset.toFloat()
fun ScrollingLogic.h(delta: Float): Offset = delta.toOffset()
val NestedScrollScope.a: ScrollingLogic
    get() = javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(this) as ScrollingLogic
val ScrollingLogic.k: ScrollScope
    get() = javaClass.getDeclaredField("outerStateScope").apply { isAccessible = true }.get(this) as ScrollScope
fun ScrollingLogic.c(scope: ScrollScope, offset: Offset, source: Int): Offset = Offset(
    app.animation.FoundationPrivates.call(ScrollingLogic::class.java, "performScroll-3eAAhYA", this,
        arrayOf(ScrollScope::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType), scope, offset.packedValue, source) as Long,
)

val DragEvent.DragDelta.a: Long get() = delta.packedValue
val DragEvent.DragDelta.b: Boolean get() = isIndirectPointerEvent

var UpdatableAnimationState.e: Float
    get() = value
    set(v) {
        value = v
    }

// AwaitPointerEventScope restricts suspension, so these are suspend lambdas with the scope as receiver, called as
// h0_2.e(scope, …).
object h0_2 {
    val e: suspend AwaitPointerEventScope.(Long, Int, (PointerInputChange, Float) -> Unit) -> PointerInputChange? =
        { pointerId, pointerType, onSlop ->
            awaitHorizontalPointerSlopOrCancellation(PointerId(pointerId), PointerType(pointerType), onSlop)
        }

    val k: suspend AwaitPointerEventScope.(Long, (PointerInputChange) -> Unit) -> Boolean =
        { pointerId, onDrag -> horizontalDrag(PointerId(pointerId), onDrag) }

    @Suppress("UNCHECKED_CAST")
    suspend fun f(scope: PointerInputScope, onDragStart: (Offset) -> Unit, onDragEnd: () -> Unit, onDrag: Function2<*, *, *>) =
        scope.detectDragGestures(onDragStart, onDragEnd, onDrag = onDrag as (PointerInputChange, Offset) -> Unit)
}
