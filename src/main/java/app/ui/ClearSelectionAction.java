package app.ui;

import kotlin.jvm.functions.Function0;

/** Back action: closes the innermost open state first. */
public final class ClearSelectionAction implements Function0 {
        public final w0.v0_2 isEditing;
        public final w0.v0_2 selected;
        public final w0.v0_2 pending;
        public final w0.v0_2 job;
        public final w0.v0_2 lastJob;
        public final w0.v0_2 pendingSelection;
        public final w0.v0_2 count;
        public final w0.v0_2 hasCount;
        public final w0.v0_2 extraA;
        public final w0.v0_2 extraB;

        public ClearSelectionAction(w0.v0_2 isEditing, w0.v0_2 selected,
                             w0.v0_2 pending, w0.v0_2 job, w0.v0_2 lastJob,
                             w0.v0_2 pendingSelection, w0.v0_2 count,
                             w0.v0_2 hasCount, w0.v0_2 extraA, w0.v0_2 extraB) {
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

        /**
         * Only one state is closed per press, in this order: editing, an open award, the pending
         * day, then the count.
         */
        @Override
        public final Object invoke() {
            if (((Boolean) isEditing.getValue()).booleanValue()) {
                isEditing.setValue(Boolean.FALSE);
            } else if (((Award) selected.getValue()) != null && ((Award) selected.getValue()).open) {
                selected.setValue(null);
            } else if (((DayType) pending.getValue()) != null) {
                // Cancels the running job and closes the sheet before restoring the previously
                // selected day, so no stale result lands on it.
                pb.y0_2 existing = (pb.y0_2) job.getValue();
                if (existing != null) existing.e(null);
                AssistantScreenKt.setSheetOpen(lastJob, false);
                pending.setValue((DayType) pendingSelection.getValue());
                pendingSelection.setValue(null);
            } else if (((Integer) count.getValue()) != null && ((Boolean) hasCount.getValue()).booleanValue()) {
                isEditing.setValue(Boolean.TRUE);
            } else if (((Integer) count.getValue()) != null) {
                // Clears the count last, after its companions, so nothing reads a set count with
                // stale extras.
                hasCount.setValue(Boolean.FALSE);
                extraA.setValue(null);
                extraB.setValue(null);
                count.setValue(null);
            }
            // Returns the unit value; nothing happens when no state is open.
            return a8.d0_2.a;
        }
    }
