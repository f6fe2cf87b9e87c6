// Shims: R8-minified names of kotlinx.coroutines.flow types for Kotlin callers, and their minified members.
// sb.h0_2 is StateFlowImpl (internal), seen as its MutableStateFlow; sb.b0_2 holds SharingStarted.Companion's
// Eagerly (a) and Lazily (b). Members that suspend take the caller's continuation.
@file:Suppress("ClassName")

package sb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias f_2<T> = Flow<T>
typealias g_2 = Flow<Any?>
typealias h_2<T> = FlowCollector<T>
typealias h0_2 = MutableStateFlow<Any?>
typealias a0_2 = SharingCommand
typealias e0_2 = SharingStarted

object b0_2 {
    val a: SharingStarted get() = SharingStarted.Eagerly
    val b: SharingStarted get() = SharingStarted.Lazily
}

/** StateFlowImpl.updateState(expected, new) as R8 left it for the `value` setter (expected null). */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.i(expected: Any?, update: T) {
    value = update
}

fun MutableStateFlow<*>.g(): StateFlow<Int> = subscriptionCount

fun MutableStateFlow<Any?>.h(value: Any?): Boolean = tryEmit(value)

/** collect(collector), with the caller's continuation: COROUTINE_SUSPENDED or Unit. */
fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<Any?>): Any? {
    val block: suspend () -> Unit = { collect(collector) }
    return block.startCoroutineUninterceptedOrReturn(continuation)
}

/** The flow's values without the nulls (filterNotNull). */
fun q_2(flow: Flow<*>): Flow<Any> = flow.filterNotNull()
