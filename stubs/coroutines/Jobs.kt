// Shim: the tree's human names for kotlinx.coroutines' JobImpl, JobSupport and CancellableContinuationImpl (internal
// there; see pb.a1_2, pb.f1_2, pb.g_2), for Kotlin callers.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "FunctionName",
)

package coroutines

typealias JobImpl = kotlinx.coroutines.CompletableJob
typealias JobSupport = kotlinx.coroutines.Job
typealias CancellableContinuationImpl = pb.g_2

/** CancellableContinuationImpl(delegate, resumeMode), with R8's argument order. */
fun CancellableContinuationImpl(resumeMode: Int, delegate: kotlin.coroutines.Continuation<Any?>): CancellableContinuationImpl =
    pb.g_2(resumeMode, delegate)
