/*
 * Wraps one MutableState in a two-argument callback whose behaviour depends on kind. Kind 0 shows
 * SetupScreensKt.goalChooser over a Set held in the state, and kind 1 shows optionChooser over a
 * String. Any other kind treats both arguments as Integers and forwards them to the Function2
 * stored in the state.
 */
package app.ui;

import java.util.Set;

public final class SetStateContent implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final androidx.compose.runtime.MutableState stateHolder;


    public SetStateContent(androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.stateHolder = mutableState;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.MutableState mutableState = this.stateHolder;
        switch (i) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                // When bits 3 equal 2 the parent reported no change; shouldExecute then uses the
                // lowest bit to decide whether to redraw or skip the group.
                boolean shouldCompose = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
                    Set set = (Set) mutableState.getValue();
                    Object objQ = composerImpl.rememberedValue();
                    // The g0.o_2 callback is built only once and kept in the composer, so the
                    // chooser gets the same instance on every recomposition; it is created with 8
                    // here and with 9 in the string branch.
                    if (objQ == w0.l_2.a) {
                        objQ = new g0.o_2(mutableState, 8);
                        composerImpl.updateRememberedValue(objQ);
                    }
                    SetupScreensKt.goalChooser(set, (kotlin.jvm.functions.Function1) objQ, composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changed2 = (Integer) obj2;
                boolean shouldCompose2 = (changed2 & 3) != 2;
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer2;
                if (composerImpl2.shouldExecute(shouldCompose2, changed2 & 1)) {
                    String str = (String) mutableState.getValue();
                    Object objQ2 = composerImpl2.rememberedValue();
                    if (objQ2 == w0.l_2.a) {
                        objQ2 = new g0.o_2(mutableState, 9);
                        composerImpl2.updateRememberedValue(objQ2);
                    }
                    SetupScreensKt.optionChooser(str, (kotlin.jvm.functions.Function1) objQ2, composerImpl2, 48);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Both arguments must be non-null Integers, since getClass throws
                // NullPointerException before the stored function runs. The state is read at call
                // time, so putting a new function in the state changes what later calls reach.
                Integer first = (Integer) obj;
                first.getClass();
                Integer second = (Integer) obj2;
                second.getClass();
                ((kotlin.jvm.functions.Function2) mutableState.getValue()).invoke(first, second);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
