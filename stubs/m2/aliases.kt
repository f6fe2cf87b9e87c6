// Shim: R8's names for androidx.compose.ui.platform types, for Kotlin callers, with their minified
// members: ViewConfiguration d = touchSlop, UriHandler a = openUri.
package m2

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.ViewConfiguration

typealias o2 = ViewConfiguration
typealias r2_2 = androidx.compose.ui.platform.WindowInfo
typealias x0_2 = UriHandler

fun ViewConfiguration.d(): Float = touchSlop

fun UriHandler.a(uri: String) = openUri(uri)
