// Shim: the tree's human names for kotlinx.coroutines types (R8's pb.w_2, pb.y0_2, ...), for Kotlin callers.
// JobImpl and CancellableContinuationImpl are internal there (see pb.a1_2, pb.g_2).
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "FunctionName",
)

package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Job = kotlinx.coroutines.Job
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
typealias Dispatchers = kotlinx.coroutines.Dispatchers
typealias DisposableHandle = kotlinx.coroutines.DisposableHandle
typealias JobImpl = kotlinx.coroutines.CompletableJob
typealias JobSupport = kotlinx.coroutines.Job
typealias CancellableContinuationImpl = pb.g_2

/** CancellableContinuationImpl(delegate, resumeMode), with R8's argument order. */
fun CancellableContinuationImpl(resumeMode: Int, delegate: kotlin.coroutines.Continuation<Any?>): CancellableContinuationImpl =
    pb.g_2(resumeMode, delegate)
