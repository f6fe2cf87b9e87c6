// Shim: the tree's made-up name `contexts.Continuation` for kotlin.coroutines.Continuation, for Kotlin callers.
package contexts

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
