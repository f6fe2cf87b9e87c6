/*
 * Each call runs at most one branch of an ordered ladder over shared Compose state, so repeated
 * presses unwind nested UI one layer at a time. Editing mode comes before an open selected Award,
 * which comes before a pending DayType, which comes before a count. When no condition holds, the
 * call changes nothing and still returns Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/** Back action: closes the innermost open state first. */
public final class ClearSelectionAction implements Function0 {
        public final androidx.compose.runtime.MutableState isEditing;
        public final androidx.compose.runtime.MutableState selected;
        public final androidx.compose.runtime.MutableState pending;
        public final androidx.compose.runtime.MutableState job;
        public final androidx.compose.runtime.MutableState lastJob;
        public final androidx.compose.runtime.MutableState pendingSelection;
        public final androidx.compose.runtime.MutableState count;
        public final androidx.compose.runtime.MutableState hasCount;
        public final androidx.compose.runtime.MutableState extraA;
        public final androidx.compose.runtime.MutableState extraB;

        public ClearSelectionAction(androidx.compose.runtime.MutableState isEditing, androidx.compose.runtime.MutableState selected,
                             androidx.compose.runtime.MutableState pending, androidx.compose.runtime.MutableState job, androidx.compose.runtime.MutableState lastJob,
                             androidx.compose.runtime.MutableState pendingSelection, androidx.compose.runtime.MutableState count,
                             androidx.compose.runtime.MutableState hasCount, androidx.compose.runtime.MutableState extraA, androidx.compose.runtime.MutableState extraB) {
            this.isEditing = isEditing;
            this.selected = selected;
            this.pending = pending;
            this.job = job;
            this.lastJob = lastJob;
            this.pendingSelection = pendingSelection;
            this.count = count;
            this.hasCount = hasCount;
            this.extraA = extraA;
            this.extraB = extraB;
        }

        @Override
        public final Object invoke() {
            // isEditing and hasCount must hold non-null Booleans, because their values are
            // unboxed.
            if (((Boolean) isEditing.getValue()).booleanValue()) {
                isEditing.setValue(Boolean.FALSE);
            } else if (((Award) selected.getValue()) != null && ((Award) selected.getValue()).open) {
                selected.setValue(null);
            } else if (((DayType) pending.getValue()) != null) {
                // This branch cancels any job held in job and passes lastJob and false to
                // setSheetOpen. It then moves pendingSelection into pending, reading
                // pendingSelection before clearing it, so pending may end up null.
                kotlinx.coroutines.Job existing = (kotlinx.coroutines.Job) job.getValue();
                if (existing != null) existing.cancel(null);
                AssistantScreenKt.setSheetOpen(lastJob, false);
                pending.setValue((DayType) pendingSelection.getValue());
                pendingSelection.setValue(null);
            } else if (((Integer) count.getValue()) != null && ((Boolean) hasCount.getValue()).booleanValue()) {
                hasCount.setValue(Boolean.FALSE);
            } else if (((Integer) count.getValue()) != null) {
                hasCount.setValue(Boolean.FALSE);
                extraA.setValue(null);
                extraB.setValue(null);
                count.setValue(null);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
