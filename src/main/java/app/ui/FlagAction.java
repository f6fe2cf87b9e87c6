/*
 * Action bound to one ChatViewModel. Each invocation performs a single state change on that model,
 * chosen by the mode fixed at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagAction implements Function0 {
    // 0 = clear search text
    // 1, 3 = set ready flag when the model is ready
    // 2 = cancel the running job
    // other = clear ready flag
    public final int mode;
    public final ChatViewModel owner;

    /**
     * Arguments are the view model, then the mode.
     */
    public FlagAction(ChatViewModel viewModel, int i) {
        this.mode = i;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit;

        switch (this.mode) {

            case 0:
                this.owner.setSearchText("");
                unit = kotlin.Unit.INSTANCE;
                break;

            case 1:
                // readyFlag becomes true only when ChatHistoryKt.isModelReady() returns true.
                // Otherwise the flag is left as it was, not set to false.
                if (ChatHistoryKt.isModelReady()) {
                    androidx.compose.runtime.MutableState readyFlag = this.owner.readyFlag;
                    Boolean bool = Boolean.TRUE;
                    readyFlag.setValue(bool);
                }
                unit = kotlin.Unit.INSTANCE;
                break;

            case 2: {
                // The job is read from the model at call time, so whatever job is stored then is
                // cancelled. Null means there is nothing to cancel.
                kotlinx.coroutines.Job job = this.owner.job;
                if (job != null) {
                    job.cancel(null);
                }
                unit = kotlin.Unit.INSTANCE;
                break;
            }

            // Behaves exactly like mode 1.
            case 3:
                if (ChatHistoryKt.isModelReady()) {
                    androidx.compose.runtime.MutableState readyFlag = this.owner.readyFlag;
                    Boolean bool = Boolean.TRUE;
                    readyFlag.setValue(bool);
                }
                unit = kotlin.Unit.INSTANCE;
                break;

            default: {
                // Any mode not handled above clears readyFlag with no readiness check.
                androidx.compose.runtime.MutableState readyFlag = this.owner.readyFlag;
                Boolean bool = Boolean.FALSE;
                readyFlag.setValue(bool);
                unit = kotlin.Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }
}
