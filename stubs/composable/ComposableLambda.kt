// Shim: the tree's human name for ComposableLambdaImpl (R8's e1.h_2; internal, seen as its ComposableLambda),
// with its constructor (key, tracked, block), for Kotlin callers.
@file:Suppress("FunctionName")

package composable

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

fun ComposableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda = e1.h_2(key, tracked, block)
