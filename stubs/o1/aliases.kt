// Shim: R8's name for CacheDrawScope (androidx.compose.ui.draw), for Kotlin callers, with
// a = onDrawBehind.
package o1

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.DrawScope

typealias e_2 = CacheDrawScope

@Suppress("UNCHECKED_CAST")
fun CacheDrawScope.a(block: Function1<*, *>): DrawResult = onDrawBehind(block as DrawScope.() -> Unit)
