// Shims: R8-minified names of kotlinx.coroutines.flow types for Kotlin callers.
@file:Suppress("ClassName")

package sb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias f_2<T> = Flow<T>
typealias h_2<T> = FlowCollector<T>

/** StateFlowImpl.updateState(expected, new) as R8 left it for the `value` setter (expected null). */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.i(expected: Any?, update: T) {
    value = update
}
