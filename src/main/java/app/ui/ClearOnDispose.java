/*
 * Disposal handle that clears two shared MutableState slots when its effect leaves composition,
 * but only where a slot still holds the exact object this handle was given.
 */
package app.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class ClearOnDispose implements DisposableEffectResult {
    public final LanguageState ownerToken;
    public final PendingAction callbackToken;
    public final MutableState tokenState;
    public final MutableState callbackState;

    public ClearOnDispose(LanguageState ownerToken, PendingAction callbackToken, MutableState tokenState, MutableState callbackState) {
        this.ownerToken = ownerToken;
        this.callbackToken = callbackToken;
        this.tokenState = tokenState;
        this.callbackState = callbackState;
    }

    @Override
    public final void dispose() {
        // only clear the states if they still hold what this handle registered
        MutableState tokenState = this.tokenState;
        // This is a reference comparison. If another registration has since stored a different
        // object, that newer value is left alone. Each slot is checked on its own.
        if (tokenState.getValue() == ownerToken) {
            tokenState.setValue(null);
        }
        MutableState callbackState = this.callbackState;
        if (callbackState.getValue() == callbackToken) {
            callbackState.setValue(null);
        }
    }
}
