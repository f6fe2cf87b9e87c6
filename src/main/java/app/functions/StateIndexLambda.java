/*
 * Composable lambda that composes one item of an ItemProvider at a fixed index. Kind 0 always
 * composes, with forced flags from updateChangedFlags(1). Kind 1 reads the incoming changed bits
 * and skips the group when the inputs are unchanged and nothing forces a run. Both pass the stored
 * index and content to composeItem.
 */
package app.functions;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;

public final class StateIndexLambda implements Function2 {

    public final int kind;

    public final Object content;

    public final int index;

    public final ItemProvider state;

    /**
     * The argument order tells the constructors apart: (int, ItemProvider, Object) builds the
     * skippable kind 1.
     */
    public StateIndexLambda(int index, ItemProvider state, Object content) {
        this.kind = 1;
        this.state = state;
        this.index = index;
        this.content = content;
    }

    /**
     * The (ItemProvider, int, Object, int) order builds kind 0, which never skips.
     */
    public StateIndexLambda(ItemProvider state, int index, Object content, int changed) {
        this.kind = 0;
        this.state = state;
        this.index = index;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int kind = this.kind;
        final Composer composer = (Composer) composerArg;
        final Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                // changedArg is ignored; bit 0 forces the item to compose every time this lambda
                // runs.
                final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                this.state.composeItem(index, content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                final int flags = changed;
                // Flags 2 with bit 0 clear allow shouldExecute to skip; flags 0 or 3 make
                // shouldCompose true.
                final boolean shouldCompose = (flags & 0x3) != 0x2;
                final int forced = flags & 0x1;
                final GapComposer defaultComposer = (GapComposer) composer;
                if (defaultComposer.shouldExecute(shouldCompose, forced)) {
                    this.state.composeItem(index, content, defaultComposer, 0);
                } else {
                    defaultComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
