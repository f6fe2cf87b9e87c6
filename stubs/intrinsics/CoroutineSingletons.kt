// Shim: the tree's human name for kotlin.coroutines.intrinsics.CoroutineSingletons (R8's f8.a_2, internal in
// Kotlin): COROUTINE_SUSPENDED.
package intrinsics

typealias CoroutineSingletons = f8.a_2
