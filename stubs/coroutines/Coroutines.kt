// Shim: the tree's human names for kotlinx.coroutines types (R8's pb.w_2, pb.y0_2, ...), for Kotlin callers.
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Job = kotlinx.coroutines.Job
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
typealias Dispatchers = kotlinx.coroutines.Dispatchers
typealias DisposableHandle = kotlinx.coroutines.DisposableHandle
