// Shims: R8-minified names from kotlinx.coroutines.flow.internal (internal in Kotlin) for Kotlin callers:
// c_2.b is the NULL marker (NullSurrogateKt), a_2 AbortFlowException(owner).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName", "FunctionName")

package tb

import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

object c_2 {
    val b: Any get() = NULL
}

fun a_2(owner: Any): Throwable = AbortFlowException(owner)
