/*
 * Adapts a stored Kotlin function to the platform OnBackInvokedCallback, and its kind decides how
 * that function is called when the system reports a back gesture.
 */
package app.backnav;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackCallbackAdapter implements OnBackInvokedCallback {

    public final int kind;
    public final Function0 callback;

    public BackCallbackAdapter(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onBackInvoked() {
        switch (this.kind) {
            case 0: {
                ((BackPressAction) callback).invoke();
                break;
            }
            default: {
                // Only this branch allows a null function; kind 0 casts and calls it with no null
                // check.
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
    }
}
