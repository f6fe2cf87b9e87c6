// Shim: the tree's made-up name `intrinsics.CoroutineSingletons` (kotlin.coroutines.intrinsics, internal) for
// Kotlin callers: a thin alias of the f8.a_2 shim, which gives its COROUTINE_SUSPENDED.
package intrinsics

typealias CoroutineSingletons = f8.a_2
