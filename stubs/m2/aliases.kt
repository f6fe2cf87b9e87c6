// Shim: R8's names for androidx.compose.ui.platform types, for Kotlin callers, with their minified
// members: ViewConfiguration d = touchSlop, UriHandler a = openUri; InfiniteAnimationPolicy h = its
// Key (the companion); r0_2 = the scope of a platform text input session; x1_2 = WindowInfo's one
// implementation (internal), under WindowInfo, with a = its focus state.
package m2

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.WindowInfo

typealias o2 = ViewConfiguration
typealias r0_2 = PlatformTextInputSessionScope
typealias r2_2 = androidx.compose.ui.platform.WindowInfo
typealias u1_2 = InfiniteAnimationPolicy
typealias x0_2 = UriHandler
typealias x1_2 = WindowInfo

fun ViewConfiguration.d(): Float = touchSlop

fun UriHandler.a(uri: String) = openUri(uri)

val InfiniteAnimationPolicy.Key.h: InfiniteAnimationPolicy.Key get() = this

// Reading isWindowFocused here records the read of the implementation's focus state.
val WindowInfo.a: State<Boolean> get() = mutableStateOf(isWindowFocused)
