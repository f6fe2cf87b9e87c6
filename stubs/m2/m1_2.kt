// Shim: R8's static form of CompositionLocalsKt (androidx.compose.ui.platform), fields in
// declaration order.
package m2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar

object m1_2 {
    @JvmField val h: ProvidableCompositionLocal<*> = LocalDensity
    @JvmField val k: ProvidableCompositionLocal<*> = LocalFontFamilyResolver
    @JvmField val n: ProvidableCompositionLocal<*> = LocalLayoutDirection
    @JvmField val s: ProvidableCompositionLocal<*> = LocalSoftwareKeyboardController
    @JvmField val t: ProvidableCompositionLocal<*> = LocalTextToolbar
}
