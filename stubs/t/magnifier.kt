// Shim: R8's names for foundation's magnifier (androidx.compose.foundation; internal there, hence the suppression),
// for Kotlin callers: b1_2.a = isPlatformMagnifierSupported(), m1_2 b/c = PlatformMagnifierFactory for API 28 / 29 and
// later, y0_2 = MagnifierElement as the text field's magnifier builds it (source centre, size callback, factory; the
// other arguments their defaults, useTextDefault on).
@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_PARAMETER_TYPE")

package t

import androidx.compose.foundation.MagnifierElement
import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl
import androidx.compose.foundation.PlatformMagnifierFactoryApi29Impl
import androidx.compose.foundation.isPlatformMagnifierSupported
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

object b1_2 {
    fun a(): Boolean = isPlatformMagnifierSupported()
}

object m1_2 {
    val b: PlatformMagnifierFactory get() = PlatformMagnifierFactoryApi28Impl
    val c: PlatformMagnifierFactory get() = PlatformMagnifierFactoryApi29Impl
}

fun y0_2(sourceCenter: (Any?) -> Any?, onSizeChanged: (Any?) -> Any?, factory: PlatformMagnifierFactory): Modifier =
    MagnifierElement(
        sourceCenter as Density.() -> Offset, null, onSizeChanged as (DpSize) -> Unit, Float.NaN, true, DpSize.Unspecified,
        Dp.Unspecified, Dp.Unspecified, true, factory,
    )
