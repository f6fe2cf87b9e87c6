// Shims: made-up names under `coroutines` for kotlinx.coroutines types, for Kotlin callers.
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
typealias Dispatchers = kotlinx.coroutines.Dispatchers
typealias DisposableHandle = kotlinx.coroutines.DisposableHandle
typealias Job = kotlinx.coroutines.Job
typealias CancellableContinuation = kotlinx.coroutines.CancellableContinuation<Any?>
