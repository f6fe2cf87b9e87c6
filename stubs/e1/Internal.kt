// Shims: R8-minified names of androidx.compose.runtime.internal for Kotlin callers. e1.h_2 is
// ComposableLambdaImpl (internal), seen here as its public ComposableLambda; e1.a_2 is AtomicInt, seen as its
// java.util.concurrent.atomic.AtomicInteger.
@file:Suppress("ClassName", "FunctionName")

package e1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias h_2 = ComposableLambda
typealias a_2 = java.util.concurrent.atomic.AtomicInteger

fun h_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
