package app.ui;

import java.util.Set;

/**
 * kind selects the body: 0 shows the goal chooser over a Set, 1 shows the option chooser over a
 * String, and any other value forwards both arguments to the stored function.
 */
public final class SetStateContent implements p8.m_2 {
    public final int kind;

    public final w0.v0_2 stateHolder;


    public SetStateContent(w0.v0_2 mutableState, int i) {
        this.kind = i;
        this.stateHolder = mutableState;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        w0.v0_2 mutableState = this.stateHolder;
        switch (i) {
            case 0: {
                w0.m_2 composer = (w0.m_2) obj;
                int changed = (Integer) obj2;
                // When the changed bits are 2, the inputs are unchanged and the group may be
                // skipped.
                boolean shouldCompose = (changed & 3) != 2;
                w0.q_2 composerImpl = (w0.q_2) composer;
                if (composerImpl.T(changed & 1, shouldCompose)) {
                    Set set = (Set) mutableState.getValue();
                    Object objQ = composerImpl.Q();
                    // The setter lambda is created once and remembered in the slot table, so later
                    // recompositions get the same instance.
                    if (objQ == w0.l_2.a) {
                        objQ = new g0.o_2(mutableState, 8);
                        composerImpl.m0(objQ);
                    }
                    // 48 marks the callback argument as stable for the callee.
                    SetupScreensKt.goalChooser(set, (p8.j_2) objQ, composerImpl, 48);
                } else {
                    composerImpl.W();
                }
                return a8.d0_2.a;
            }
            case 1: {
                w0.m_2 composer2 = (w0.m_2) obj;
                int changed2 = (Integer) obj2;
                boolean shouldCompose2 = (changed2 & 3) != 2;
                w0.q_2 composerImpl2 = (w0.q_2) composer2;
                if (composerImpl2.T(changed2 & 1, shouldCompose2)) {
                    String str = (String) mutableState.getValue();
                    Object objQ2 = composerImpl2.Q();
                    if (objQ2 == w0.l_2.a) {
                        objQ2 = new g0.o_2(mutableState, 9);
                        composerImpl2.m0(objQ2);
                    }
                    SetupScreensKt.optionChooser(str, (p8.j_2) objQ2, composerImpl2, 48);
                } else {
                    composerImpl2.W();
                }
                return a8.d0_2.a;
            }
            default: {
                // In the default case both arguments are Integers; getClass() throws on null
                // before anything is forwarded.
                Integer first = (Integer) obj;
                first.getClass();
                Integer second = (Integer) obj2;
                second.getClass();
                ((p8.m_2) mutableState.getValue()).invoke(first, second);
                return a8.d0_2.a;
            }
        }
    }
}
