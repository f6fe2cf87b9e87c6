// Shim: R8's static form of CompositionLocalsKt (androidx.compose.ui.platform), fields in
// declaration order (the two locale locals, newer than the app's build, left out).
package m2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalCursorBlinkEnabled
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalWindowInfo

object m1_2 {
    @JvmField val h: ProvidableCompositionLocal<*> = LocalDensity
    @JvmField val k: ProvidableCompositionLocal<*> = LocalFontFamilyResolver
    @JvmField val n: ProvidableCompositionLocal<*> = LocalLayoutDirection
    @JvmField val s: ProvidableCompositionLocal<*> = LocalViewConfiguration
    @JvmField val t: ProvidableCompositionLocal<*> = LocalWindowInfo
    @JvmField val w: ProvidableCompositionLocal<*> = LocalCursorBlinkEnabled
}
