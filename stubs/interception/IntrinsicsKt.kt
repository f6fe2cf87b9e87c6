// Shim: the tree's human name for kotlin.coroutines.intrinsics' IntrinsicsKt (R8's v8.f0_2.O), for Kotlin callers.
package interception

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object IntrinsicsKt {
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}
