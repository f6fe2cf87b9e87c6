// Shim: made-up names under `measure` for the pointer-input scope a drag's end reads (TaskLambda's swipe case, moved
// to app/ui/TaskSteps.kt): LayoutMetrics = PointerInputScope, ScaledMetrics = its node under the same interface;
// extent() = the scope's width (its size's high half).
package measure

import androidx.compose.ui.input.pointer.PointerInputScope

typealias LayoutMetrics = PointerInputScope
typealias ScaledMetrics = PointerInputScope

fun PointerInputScope.extent(): Int = size.width
