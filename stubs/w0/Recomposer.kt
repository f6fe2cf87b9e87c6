// Shims: R8's names for Recomposer's private state (read and written reflectively) and for
// ControlledComposition, for Kotlin callers: on Recomposer c = stateLock, e = closeCause, u = _state;
// x_2 = ControlledComposition, A = recordWriteOf.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package w0

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow

typealias x_2 = ControlledComposition

fun ControlledComposition.A(value: Any?) = recordWriteOf(value as Any)

private fun Recomposer.field(name: String) = Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }

val Recomposer.c: Any get() = field("stateLock").get(this)

var Recomposer.e: Throwable?
    get() = field("closeCause").get(this) as Throwable?
    set(value) = field("closeCause").set(this, value)

val Recomposer.u: MutableStateFlow<Recomposer.State> get() = field("_state").get(this) as MutableStateFlow<Recomposer.State>
