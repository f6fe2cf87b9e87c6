// Shim: pb.g_2 is kotlinx.coroutines.CancellableContinuationImpl (internal in Kotlin, hence the suppression), as
// suspendCancellableCoroutine inlines it for Kotlin callers: the constructor (R8 put the resume mode first),
// r = initCancellability, u = invokeOnCancellation, q = getResult.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_RECEIVER_TYPE", "ClassName", "FunctionName",
)

package pb

import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.coroutines.Continuation

typealias g_2 = CancellableContinuationImpl<Any?>

fun g_2(resumeMode: Int, delegate: Continuation<Any?>): CancellableContinuationImpl<Any?> =
    CancellableContinuationImpl(delegate, resumeMode)

fun CancellableContinuationImpl<Any?>.r() = initCancellability()

fun CancellableContinuationImpl<Any?>.u(handler: (Throwable?) -> Unit) = invokeOnCancellation(handler)

fun CancellableContinuationImpl<Any?>.q(): Any? = getResult()
