// Shim: R8's names for androidx.compose.ui.input.pointer types, for Kotlin callers, with their
// minified members: PointerInputChange a = id (packed), b = isConsumed, d = pressed, i = type (packed);
// PointerEvent a = changes, c = type (packed).
package f2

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
val PointerInputChange.d: Boolean get() = pressed
val PointerInputChange.i: Int get() = PointerTypes.indexOf(type)

val PointerEvent.a: List<PointerInputChange> get() = changes
val PointerEvent.c: Int get() = PointerEventTypes.indexOf(type)
