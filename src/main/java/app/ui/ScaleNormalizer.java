/*
 * Passes the vertical part of a packed offset to a ScrollState and reports how much of it the
 * state consumed.
 */
package app.ui;

import androidx.compose.foundation.ScrollState;

public final class ScaleNormalizer implements e2.a_2 {

    public final ScrollState state;


    public ScaleNormalizer(ScrollState r1_Var) {
        this.state = r1_Var;
    }


    @Override
    public final long m(long j, int i) {
        // Y is the float in the low 32 bits. When y is zero or the scroll range is zero, nothing
        // is dispatched and 0L, meaning (0, 0), is returned. For y of -12 the result is x 0 and y
        // equal to whatever dispatchRawDelta accepted.
        if (Float.intBitsToFloat((int) (j & 4294967295L)) != 0.0f && this.state.getMaxValue() != 0) {
            ScrollState r1_2 = this.state;
            float fIntBitsToFloat = Float.intBitsToFloat((int) (j & 4294967295L));
            float consumed = r1_2.dispatchRawDelta(fIntBitsToFloat);
            return (((long) Float.floatToRawIntBits(0.0f)) << 32) | (4294967295L & Float.floatToRawIntBits(consumed));
        }
        return 0L;
    }
}
