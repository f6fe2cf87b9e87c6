// Shim: f8.a_2 is kotlin.coroutines.intrinsics.CoroutineSingletons (internal); Kotlin callers read its
// COROUTINE_SUSPENDED, which the public intrinsics name too.
@file:Suppress("ClassName")

package f8

object a_2 {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
