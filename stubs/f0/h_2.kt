// Shim: R8's static form of RoundedCornerShapeKt (androidx.compose.foundation.shape): a = CircleShape,
// a(dp) = RoundedCornerShape(dp) (also for the app's Dp values); g_2, the RoundedCornerShape type, for Kotlin callers.
package f0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object h_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic fun a(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}

typealias g_2 = RoundedCornerShape
