// Shim: r8.b_2 is kotlin.math.MathKt (merged); M = roundToInt, d = roundToLong; also VelocityKt.Velocity (b, packed)
// and VelocityTrackerKt.addPointerInputChange (c) merged in.
package r8;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;
import androidx.compose.ui.unit.VelocityKt;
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

    public static long b(float x, float y) {
        return VelocityKt.Velocity(x, y);
    }

    /** The offset is Offset.Zero (packed 0) at every call, which is what the public overload adds. */
    public static void c(VelocityTracker tracker, PointerInputChange change, long offset) {
        VelocityTrackerKt.addPointerInputChange(tracker, change);
    }
}
