/*
 * Forwards Compose applier calls to a wrapped Applier held in target, adding offset to every index
 * while depth is 0. down and up keep depth in step with the target's own moves, and up reports an
 * error when no down is open. The type of target depends on the constructor: an Applier, a
 * Function0, a 256-slot array, or a ba.b_2 built from offset, depth and spec. Only the last of
 * these suits l and n, which cast target to ba.b_2.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OffsetApplier implements r.r1_2, androidx.compose.runtime.Applier {
    /**
     * Added to indices only at depth 0: offset 3 turns insertTopDown(0, x) into
     * target.insertTopDown(3, x), but after one down the same call passes 0.
     */
    public final int offset;
    public int depth;
    public final Object target;


    public OffsetApplier() {
        // The no-argument form keeps a 256-slot array as target; the calls that cast target to
        // androidx.compose.runtime.Applier cannot be used on it.
        this.target = new OffsetApplier[256];
        this.offset = 0;
        this.depth = 0;
    }

    /**
     * depth is left at its default of 0 here, so the offset applies from the first call.
     */
    public OffsetApplier(androidx.compose.runtime.Applier applier, int offset) {
        this.target = applier;
        this.offset = offset;
    }

    public OffsetApplier(int offset, int label) {
        this.target = null;
        this.offset = offset;
        // Only the low three bits of label are kept, and 0 maps to 8: label 13 gives depth 5, and
        // label 8 gives depth 8.
        int maskedDepth = label & 7;
        this.depth = maskedDepth == 0 ? 8 : maskedDepth;
    }

    @Override
    public void insertBottomUp(int index, Object instance) {
        int delta = depth == 0 ? offset : 0;
        ((androidx.compose.runtime.Applier) target).insertBottomUp(index + delta, instance);
    }

    @Override
    public void down(Object instance) {
        depth++;
        ((androidx.compose.runtime.Applier) target).down(instance);
    }

    @Override
    public void clear() {
        ((androidx.compose.runtime.Applier) target).clear();
    }

    @Override
    public void insertTopDown(int index, Object instance) {
        int delta = depth == 0 ? offset : 0;
        ((androidx.compose.runtime.Applier) target).insertTopDown(index + delta, instance);
    }

    @Override
    public void move(int from, int to, int count) {
        // from and to are shifted by the same delta, while count is passed through as given.
        int delta = depth == 0 ? offset : 0;
        ((androidx.compose.runtime.Applier) target).move(from + delta, to + delta, count);
    }

    @Override
    public Object getCurrent() {
        return ((androidx.compose.runtime.Applier) target).getCurrent();
    }

    @Override
    public void remove(int index, int count) {
        int delta = depth == 0 ? offset : 0;
        ((androidx.compose.runtime.Applier) target).remove(index + delta, count);
    }

    @Override
    public int k() {
        return depth;
    }

    @Override
    public r.p_2 l(long constraints, r.p_2 f1, r.p_2 f2, r.p_2 f3) {
        return ((ba.b_2) target).l(constraints, f1, f2, f3);
    }

    @Override
    public void up() {
        // Every up must follow a matching down; otherwise the error call runs before depth would go
        // negative.
        if (!(depth > 0)) {
            androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError("OffsetApplier up called with no corresponding down");
        }
        depth--;
        ((androidx.compose.runtime.Applier) target).up();
    }

    @Override
    public r.p_2 n(long constraints, r.p_2 f1, r.p_2 f2, r.p_2 f3) {
        return ((ba.b_2) target).n(constraints, f1, f2, f3);
    }

    @Override
    public int o() {
        return offset;
    }

    @Override
    public void apply(Function2 block, Object instance) {
        ((androidx.compose.runtime.Applier) target).apply(block, instance);
    }

    public OffsetApplier(int offset, int depth, Function0 target) {
        this.offset = offset;
        this.depth = depth;
        this.target = target;
    }

    public OffsetApplier(int offset, int depth, r.w_2 spec) {
        this.offset = offset;
        this.depth = depth;
        this.target = new ba.b_2(new r.b0_2(offset, depth, spec));
    }
}
