package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResetSetupAction implements Function0 {
        /**
         * What owner, state, callback, items and shape hold depends on kind; each branch casts
         * them back to the type its constructor took.
         */
        public final int kind; public final Object owner; public final Object state; public final Object callback; public final Object items; public final w0.v0_2 flagA; public final Object shape; public final w0.v0_2 flagB;

        public ResetSetupAction(w0.v0_2 flagA, w0.v0_2 flagB, w0.v0_2 owner,
                         w0.v0_2 state, w0.v0_2 callback, w0.v0_2 items, w0.v0_2 shape) {
            this.kind = 0;
            this.flagA = flagA;
            this.flagB = flagB;
            this.owner = owner;
            this.state = state;
            this.callback = callback;
            this.items = items;
            this.shape = shape;
        }

        public ResetSetupAction(SpellKey spellKey, pb.w_2 coroutineScope, p8.m_2 biFunction, List list,
                         w0.v0_2 flagA, i1.x_2 shape, w0.v0_2 flagB) {
            this.kind = 1;
            this.owner = spellKey;
            this.state = coroutineScope;
            this.callback = biFunction;
            this.items = list;
            this.flagA = flagA;
            this.shape = shape;
            this.flagB = flagB;
        }

        @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    w0.v0_2 mutableState = (w0.v0_2) this.owner;
                    w0.v0_2 mutableState2 = (w0.v0_2) this.state;
                    w0.v0_2 mutableState3 = (w0.v0_2) this.callback;
                    w0.v0_2 mutableState4 = (w0.v0_2) this.items;
                    w0.v0_2 mutableState5 = (w0.v0_2) this.shape;
                    // Cancels any running job first, then closes the sheet, then clears the
                    // selection states, so a late result cannot repopulate them.
                    pb.y0_2 job = (pb.y0_2) this.flagA.getValue();
                    if (job != null) job.e(null);
                    AssistantScreenKt.setSheetOpen(this.flagB, false);
                    // After the reset, owner holds false and the other four states hold null.
                    mutableState.setValue(Boolean.FALSE);
                    mutableState2.setValue(null);
                    mutableState3.setValue(null);
                    mutableState4.setValue(null);
                    mutableState5.setValue(null);
                    break;
                default:
                    SpellKey spellKey = (SpellKey) this.owner;
                    pb.w_2 coroutineScope = (pb.w_2) this.state;
                    p8.m_2 biFunction = (p8.m_2) this.callback;
                    List list = (List) this.items;
                    // The same letter is passed twice; applyPick gets both states so it can update
                    // them together.
                    QuizViewKt.applyPick((i1.x_2) this.shape, spellKey.letter, spellKey.letter, list, biFunction, coroutineScope, this.flagA, this.flagB);
                    break;
            }
            return a8.d0_2.a;
        }
    }
