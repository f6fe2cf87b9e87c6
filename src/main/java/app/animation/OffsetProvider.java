/*
 * Three readings of list scroll state from node.w.b, selected by kind. The first combines the
 * first visible index and offset, the second is that same value plus 100 when forwardState.c()
 * holds, and the third is the viewport's extent along its scroll axis less two layout values.
 */
package app.animation;

import kotlin.jvm.functions.Function0;

public final class OffsetProvider implements Function0 {
    public final int kind;
    public final d1_2 node;

    public OffsetProvider(d1_2 node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                b0.e0_2 listState = this.node.w.b;
                int index = ((androidx.compose.runtime.MutableIntState) listState.e.b).getIntValue();
                int offset = ((androidx.compose.runtime.MutableIntState) listState.e.c).getIntValue();
                // With index 2 and offset 30 this gives 2 * 500 + 30 = 1030.
                return Float.valueOf((float) ((index * 500) + offset));
            case 1:
                b0.e0_2 forwardState = this.node.w.b;
                int firstIndex = ((androidx.compose.runtime.MutableIntState) forwardState.e.b).getIntValue();
                int firstOffset = ((androidx.compose.runtime.MutableIntState) forwardState.e.c).getIntValue();
                float position = (float) ((firstIndex * 500) + firstOffset) + (forwardState.c() ? 100.0f : 0.0f);
                return Float.valueOf(position);
            default:
                d1_2 owner = this.node;
                b0.e0_2 viewportState = owner.w.b;
                // A Vertical orientation takes the lower 32 bits of the packed size, and any other
                // orientation takes the upper 32 bits.
                long size = viewportState.h().p == v.i1_2.Vertical ? viewportState.h().e() & 4294967295L : viewportState.h().e() >> 32;
                b0.e0_2 layoutState = owner.w.b;
                // The result subtracts q minus l from that size: size 800, l 20 and q 40 give 800
                // - (-20 + 40) = 780.
                float extent = ((int) size) - (-layoutState.h().l + layoutState.h().q);
                return Float.valueOf(extent);
        }
    }
}
