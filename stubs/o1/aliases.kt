// Shim: R8's name for CacheDrawScope (androidx.compose.ui.draw), for Kotlin callers, with
// a = onDrawWithContent (R8 inlined onDrawBehind into its callers: a(o1.d_2(0, block)) is onDrawBehind(block)).
package o1

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias e_2 = CacheDrawScope

/** h = the scope's cache parameters, whose c() is the size (packed); both read through the scope. */
val CacheDrawScope.h: CacheDrawScope get() = this

fun CacheDrawScope.c(): Long = size.packedValue

@Suppress("UNCHECKED_CAST")
fun CacheDrawScope.a(block: Function1<*, *>): DrawResult = onDrawWithContent(block as ContentDrawScope.() -> Unit)
