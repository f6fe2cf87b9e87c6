// Shims: R8-minified names of kotlin.coroutines types for Kotlin callers.
@file:Suppress("ClassName", "UnusedReceiverParameter")

package e8

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias c_2 = Continuation<Any?>
typealias h_2 = CoroutineContext
typealias f_2 = CoroutineContext.Element
typealias i_2 = EmptyCoroutineContext

/** EmptyCoroutineContext's instance. */
val EmptyCoroutineContext.h: CoroutineContext get() = EmptyCoroutineContext
