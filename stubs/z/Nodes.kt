// Shim: R8's names for layout modifier nodes of androidx.compose.foundation.layout (private or internal
// there, hence the suppression), for Kotlin callers: d1_2 = OffsetNode (seen as its
// Modifier.Node, as its member x would hide R8's x = rtlAware; v/w = x/y, read
// reflectively as the extension x hides the member here), f1_2 = OffsetPxNode
// (v = offset, w = rtlAware), h1_2 = PaddingNode (v/w = start/top, z = rtlAware), a2_2 =
// WindowInsetsHolder (a = incrementAccessors).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "ClassName")

package z

import android.view.View
import androidx.compose.foundation.layout.OffsetNode
import androidx.compose.foundation.layout.OffsetPxNode
import androidx.compose.foundation.layout.PaddingNode
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

typealias d1_2 = Modifier.Node
typealias f1_2 = OffsetPxNode
typealias h1_2 = PaddingNode
typealias a2_2 = WindowInsetsHolder

private fun Modifier.Node.dp(name: String) = Dp(javaClass.getDeclaredField(name).apply { isAccessible = true }.getFloat(this))

val Modifier.Node.v get() = dp("x")
val Modifier.Node.w get() = dp("y")
val Modifier.Node.x get() = (this as OffsetNode).rtlAware

val OffsetPxNode.v get() = offset
val OffsetPxNode.w get() = rtlAware

val PaddingNode.v get() = start
val PaddingNode.w get() = top
val PaddingNode.z get() = rtlAware

fun WindowInsetsHolder.a(view: View) = incrementAccessors(view)
