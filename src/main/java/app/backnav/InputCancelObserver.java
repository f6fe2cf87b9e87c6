/*
 * Lifecycle observer tied to one ComponentActivity. Kind 0 cancels pending input events on the
 * window's decor view when the activity stops; any other kind forwards the event to
 * ComponentActivity.onStateChanged.
 */
package app.backnav;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class InputCancelObserver implements LifecycleEventObserver {

    public final int kind;
    public final ComponentActivity owner;

    public InputCancelObserver(ComponentActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0: {
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = owner.getWindow();
                    // Either the window or its decor view may be absent, and peekDecorView does
                    // not create the view, so nothing is cancelled if it was never built.
                    if (window != null) {
                        View peekDecorView = window.peekDecorView();
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents();
                        }
                    }
                }
                break;
            }
            default: {
                ComponentActivity.onStateChanged(owner, source, event);
            }
        }
    }
}
