/*
 * Zero-argument action with two behaviours, chosen by the constructor used. Kind 0 cancels a job
 * and clears a group of MutableStates; kind 1 applies a letter pick through QuizViewKt.applyPick.
 * The same Object fields hold different types for each kind, so invoke casts them back according
 * to kind. Both kinds return Unit.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResetSetupAction implements Function0 {
        /**
         * In kind 0, flagA holds a Job or null and flagB goes to setSheetOpen. In kind 1, both are
         * forwarded to applyPick as its last two arguments.
         */
        public final int kind; public final Object owner; public final Object state; public final Object callback; public final Object items; public final androidx.compose.runtime.MutableState flagA; public final Object shape; public final androidx.compose.runtime.MutableState flagB;

        public ResetSetupAction(androidx.compose.runtime.MutableState flagA, androidx.compose.runtime.MutableState flagB, androidx.compose.runtime.MutableState owner,
                         androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState callback, androidx.compose.runtime.MutableState items, androidx.compose.runtime.MutableState shape) {
            // Every parameter must be a MutableState. When the action runs, owner receives a
            // Boolean and the other four states receive null.
            this.kind = 0;
            this.flagA = flagA;
            this.flagB = flagB;
            this.owner = owner;
            this.state = state;
            this.callback = callback;
            this.items = items;
            this.shape = shape;
        }

        public ResetSetupAction(SpellKey spellKey, kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.jvm.functions.Function2 biFunction, List list,
                         androidx.compose.runtime.MutableState flagA, androidx.compose.runtime.snapshots.SnapshotStateMap shape, androidx.compose.runtime.MutableState flagB) {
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
                    androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.owner;
                    androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.state;
                    androidx.compose.runtime.MutableState mutableState3 = (androidx.compose.runtime.MutableState) this.callback;
                    androidx.compose.runtime.MutableState mutableState4 = (androidx.compose.runtime.MutableState) this.items;
                    androidx.compose.runtime.MutableState mutableState5 = (androidx.compose.runtime.MutableState) this.shape;
                    // A null job is skipped; otherwise the job is cancelled with no cause before
                    // setSheetOpen and the clearing run.
                    kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this.flagA.getValue();
                    if (job != null) job.cancel(null);
                    AssistantScreenKt.setSheetOpen(this.flagB, false);
                    // Afterwards, owner reads false and state, callback, items and shape read
                    // null. The same job-cancel and setSheetOpen steps also open
                    // ClearSelectionAction's pending branch.
                    mutableState.setValue(Boolean.FALSE);
                    mutableState2.setValue(null);
                    mutableState3.setValue(null);
                    mutableState4.setValue(null);
                    mutableState5.setValue(null);
                    break;
                default:
                    SpellKey spellKey = (SpellKey) this.owner;
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.state;
                    kotlin.jvm.functions.Function2 biFunction = (kotlin.jvm.functions.Function2) this.callback;
                    List list = (List) this.items;
                    // The SpellKey's letter is passed twice, as both the second and third
                    // arguments of applyPick.
                    QuizViewKt.applyPick((androidx.compose.runtime.snapshots.SnapshotStateMap) this.shape, spellKey.letter, spellKey.letter, list, biFunction, coroutineScope, this.flagA, this.flagB);
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }
    }
