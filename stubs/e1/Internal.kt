// Shims: R8-minified names of androidx.compose.runtime.internal for Kotlin callers. e1.h_2 is
// ComposableLambdaImpl (internal), seen here as its public ComposableLambda.
@file:Suppress("ClassName", "FunctionName")

package e1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias h_2 = ComposableLambda

fun h_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
