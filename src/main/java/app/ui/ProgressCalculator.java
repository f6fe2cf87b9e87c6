/*
 * Derives a value from a Compose State on each invoke, with the formula chosen by type. The
 * choices are a step count from a cycling long, three triangle waves with different periods, or a
 * conversion of a packed Offset.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProgressCalculator implements Function0 {
    public final int type_0;
    public final androidx.compose.runtime.State heightProgress_0;

    @Override
    public final Object invoke() {
        int type = this.type_0;
        androidx.compose.runtime.State state = this.heightProgress_0;
        switch (type) {
            case 0:
                // The remainder is taken on the long first, then scaled to 60 steps per 15000. For
                // example, 22500 gives a remainder of 7500, and 7500 * 12 * 5 / 15000 = 30.
                // Non-negative inputs yield 0 to 59.
                return (int) (((Number) state.getValue()).longValue() % 15000L * 12 * 5.0F / 15000L);
            case 1:
                return AssistantScreenKt.triangleWave(((Number) state.getValue()).longValue(), 16000);
            case 2:
                // This wave is subtracted from 1, unlike the 16000 and 26000 cases.
                return 1.0F - AssistantScreenKt.triangleWave(((Number) state.getValue()).longValue(), 21000);
            case 3:
                return AssistantScreenKt.triangleWave(((Number) state.getValue()).longValue(), 26000);
            case 4: {
                long packed = ((androidx.compose.ui.geometry.Offset) state.getValue()).getPackedValue();
                return q1.b_2.b_2(packed);
            }
            // Any type above 4 returns the same value as type 4.
            default: {
                androidx.compose.animation.core.TwoWayConverter spec = androidx.compose.foundation.text.selection.SelectionMagnifierKt.getUnspecifiedSafeOffsetVectorConverter();
                long packed = ((androidx.compose.ui.geometry.Offset) state.getValue()).getPackedValue();
                return q1.b_2.b_2(packed);
            }
        }
    }

    public ProgressCalculator(androidx.compose.runtime.State heightMeasure, int type) {
        this.type_0 = type;
        this.heightProgress_0 = heightMeasure;
    }
}
