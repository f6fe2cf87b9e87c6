// Shims: R8-minified name of kotlinx.coroutines.channels.BufferOverflow for Kotlin callers, and SendChannel.send
// with the caller's continuation.
@file:Suppress("ClassName")

package rb

import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias c_2 = kotlinx.coroutines.channels.BufferOverflow

/** send(element), with the caller's continuation: COROUTINE_SUSPENDED or Unit. */
fun <E> SendChannel<E>.send(element: E, continuation: Continuation<Any?>): Any? {
    val block: suspend () -> Unit = { send(element) }
    return block.startCoroutineUninterceptedOrReturn(continuation)
}
