// Shim: R8's names for androidx.compose.ui.input.pointer types, for Kotlin callers, with their
// minified members: PointerInputChange a = id (packed), b = isConsumed, c = position (packed), d = pressed, i = type (packed);
// PointerEvent a = changes, c = type (packed).
package f2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

typealias b_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope
typealias d0_2 = androidx.compose.ui.input.pointer.PointerInputScope
typealias p_2 = androidx.compose.ui.input.pointer.PointerEventPass
typealias x_2 = PointerInputChange

// PointerType and PointerEventType in the order of their packed values (their constructors are internal).
private val PointerTypes = PointerType.run { listOf(Unknown, Touch, Mouse, Stylus, Eraser) }
private val PointerEventTypes = PointerEventType.run { listOf(Unknown, Press, Release, Move, Enter, Exit, Scroll) }

val PointerInputChange.a: Long get() = id.value
fun PointerInputChange.b(): Boolean = isConsumed
val PointerInputChange.c: Long get() = position.packedValue
val PointerInputChange.d: Boolean get() = pressed
val PointerInputChange.i: Int get() = PointerTypes.indexOf(type)

val PointerEvent.a: List<PointerInputChange> get() = changes
val PointerEvent.c: Int get() = PointerEventTypes.indexOf(type)

// t0_2 = the pointer event handler coroutine, u0_2 = the suspending pointer input node, under their public
// interfaces (the classes are internal): a = awaitPointerEvent, m = the scope whose size F (packed) is read,
// d = extendedTouchPadding (packed); S0 = awaitPointerEventScope.
typealias t0_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope
typealias u0_2 = androidx.compose.ui.input.pointer.PointerInputScope

suspend fun AwaitPointerEventScope.a(pass: androidx.compose.ui.input.pointer.PointerEventPass): PointerEvent = awaitPointerEvent(pass)
val AwaitPointerEventScope.m: AwaitPointerEventScope get() = this
val AwaitPointerEventScope.F: Long get() = size.packedValue
fun AwaitPointerEventScope.d(): Long = extendedTouchPadding.packedValue
val androidx.compose.ui.input.pointer.PointerInputScope.F: Long get() = size.packedValue

@Suppress("UNCHECKED_CAST")
suspend fun <R> androidx.compose.ui.input.pointer.PointerInputScope.S0(block: Function2<*, *, *>): R =
    awaitPointerEventScope(block as suspend AwaitPointerEventScope.() -> R)
