// Shim: r8.b_2 is kotlin.math.MathKt (merged); M = roundToInt, d = roundToLong.
package r8;

import kotlin.math.MathKt;

public final class b_2 {
    private b_2() {
    }

    public static int M(float value) {
        return MathKt.roundToInt(value);
    }

    public static long d(float value) {
        return MathKt.roundToLong(value);
    }
}
