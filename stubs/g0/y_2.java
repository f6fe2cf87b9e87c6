// Shim: R8's merged static form of foundation.text helpers (androidx.compose.foundation.text):
// n = ceilToIntPx (TextDelegateKt), q = findFollowingBreak (StringHelpers_androidKt), index first.
// Java, as both are internal in Kotlin.
package g0;

import androidx.compose.foundation.text.StringHelpers_androidKt;
import androidx.compose.foundation.text.TextDelegateKt;

public final class y_2 {
    private y_2() {
    }

    public static int n(float value) {
        return TextDelegateKt.ceilToIntPx(value);
    }

    public static int q(int index, String text) {
        return StringHelpers_androidKt.findFollowingBreak(text, index);
    }
}
