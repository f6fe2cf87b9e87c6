/*
 * A no-argument action bound to a TextInputSession, where id selects what invoke does.
 * TextInputSession creates these for its IME action, click, long-click, copy, cut and paste
 * semantics actions. Ids 0 and 4 invalidate the node and return Unit. Every other id acts on the
 * session's inputConnection, text field state or focus and returns true.
 */
package textinput;

import kotlin.Unit;

import app.chat.ui.ToggleState;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

import node.NodeUtils;

import platform.DefaultKeyboardController;
import platform.KeyboardController;

public final class DispatchAction implements Function0 {
    public final int id;
    public final TextInputSession target;
    public DispatchAction(TextInputSession target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // Ids 0 and 4 behave identically and are the only cases that return Unit instead
                // of a Boolean.
                NodeUtils.invalidate(this.target);
                return Unit.INSTANCE;
            }
            case 1: {
                this.target.inputConnection.enterSelectionMode(true);
                return Boolean.valueOf(true);
            }
            case 2: {
                this.target.inputConnection.copy(true);
                return Boolean.valueOf(true);
            }
            case 3: {
                this.target.inputConnection.cut();
                return Boolean.valueOf(true);
            }
            case 4: {
                NodeUtils.invalidate(this.target);
                return Unit.INSTANCE;
            }
            case 5: {
                this.target.inputConnection.paste();
                return Boolean.valueOf(true);
            }
            case 6: {
                TextInputSession session = this.target;
                // Reads imeOptions at invocation time, so the action run is the session's current
                // IME action, not the value captured when the semantics were applied.
                session.textFieldValue.imeHandlers.owner.actionRunner.run(session.imeOptions.imeAction);
                return Boolean.valueOf(true);
            }
            // Id 7 and any id not listed above land here. An unfocused field only requests focus,
            // and the keyboard is shown only when the field already has focus and a controller
            // exists. The controller is cast to DefaultKeyboardController, so any other
            // KeyboardController type throws.
            default: {
                TextInputSession textInputSession = this.target;
                ToggleState textFieldState = textInputSession.textFieldValue;
                FocusRequester focusRequester = textInputSession.focusRequester;
                if (!textFieldState.hasFocus()) {
                    focusRequester.requestFocus();
                } else {
                    KeyboardController controller = textFieldState.keyboardController;
                    if (controller != null) {
                        DefaultKeyboardController defaultController = (DefaultKeyboardController) controller;
                        defaultController.show();
                    }
                }
                return Boolean.valueOf(true);
            }
        }
    }
}
