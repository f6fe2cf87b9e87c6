/*
 * Cancellation callback whose mode decides both what happens on cancel and what type target must
 * have. Mode 0 resets a selection manager's highlights, and every other mode cancels a Cancellable
 * target.
 */
package textinput;

import android.os.CancellationSignal;

import app.chat.ui.ToggleState;

import jobs.Cancellable;

import selection.SelectionManager;

import text.TextRange;

public final class CancelListener implements CancellationSignal.OnCancelListener {

    public final int mode;

    public final Object target;

    public CancelListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (mode) {
            case 0: {
                SelectionManager manager = (SelectionManager) target;

                // A null manager or a null state makes cancellation a no-op. Otherwise the primary
                // and secondary highlights are reset to ZERO independently.
                if (manager != null) {
                    ToggleState state = manager.state;
                    if (state != null) {
                        state.setHighlight(TextRange.ZERO);
                    }
                    ToggleState state2 = manager.state;
                    if (state2 != null) {
                        state2.setSecondaryHighlight(TextRange.ZERO);
                    }
                }
                break;
            }
            // Any mode other than 0 casts target to Cancellable, so a target of another type
            // throws ClassCastException when cancel arrives.
            default:
                ((Cancellable) target).cancel(null);
        }
    }
}
