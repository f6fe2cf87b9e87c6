/*
 * Back-press callback that runs whichever function the MutableState holds at the moment of the
 * press, so replacing the state's value changes the action without registering again.
 */
package ui;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ActionBackedHandler extends OnBackPressedCallback {
    public final MutableState action;

    public ActionBackedHandler(MutableState action, boolean enabled) {
        super(enabled);
        this.action = action;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.action.getValue()).invoke();
    }
}
