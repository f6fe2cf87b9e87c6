package ui;

import back.BackCallback;

import kotlin.jvm.functions.Function0;

import runtime.MutableState;

/**
 * Back callback that runs whatever action the state holds at the moment of the press.
 */
public final class ActionBackedHandler extends BackCallback {
    public final MutableState action;

    public ActionBackedHandler(MutableState action, boolean enabled) {
        super(enabled);
        this.action = action;
    }

    @Override
    public final void onBackPressed() {
        ((Function0) this.action.getValue()).invoke();
    }
}
