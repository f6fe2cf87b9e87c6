// Shim: R8's merged static form of foundation.text helpers (androidx.compose.foundation.text):
// n = ceilToIntPx (TextDelegateKt), q = findFollowingBreak (StringHelpers_androidKt), index first.
package g0

import androidx.compose.foundation.text.ceilToIntPx
import androidx.compose.foundation.text.findFollowingBreak

object y_2 {
    @JvmStatic fun n(value: Float): Int = value.ceilToIntPx()

    @JvmStatic fun q(index: Int, text: String): Int = text.findFollowingBreak(index)
}
