/*
 * Single DisposableEffectResult whose kind picks which cleanup runs on target, with target cast to
 * the type that kind expects. Kinds 0 to 8 each have their own case, and any other value falls to
 * the default, which closes a held resource. A mismatched kind and target throws
 * ClassCastException only when dispose runs.
 */
package ui;

import actions.ActionCallback;

import android.view.ActionMode;

import androidx.lifecycle.y0_2;

import androidx.activity.Cancellable;

import java.util.concurrent.CopyOnWriteArrayList;

import nodes.NodeTracker;

import platform.ViewAdapter;
import platform.WindowComposition;

import popup.PopupLayout;

import resources.Resource;
import resources.ResourceHolder;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import textfield.SelectionState;
import textfield.SessionHandle;
import textfield.TextController;
import textfield.TextSession;

import toolbar.TextToolbar;

public final class DisposableAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposableAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // Cancelling each registered cancellable drops every registration of the back
                // callback.
                for (Cancellable cancellable : (CopyOnWriteArrayList<Cancellable>) ((ActionBackedHandler) this.target).cancellables) {
                    cancellable.cancel();
                }
                return;
            case 1:
                ((TextController) this.target).callback = null;
                return;
            case 2:
                TextSession session = (TextSession) this.target;
                SessionHandle handle = session.handle;
                // The handle is marked inactive before being dropped, so any holder of the old
                // handle sees active as false.
                if (handle != null) {
                    handle.active = false;
                }
                session.handle = null;
                return;
            case 3:
                ((SelectionState) this.target).disposed = true;
                return;
            case 4:
                ((NodeTracker) this.target).release();
                return;
            case 5:
                MutableState state = (MutableState) this.target;
                // Writing only when a value is present avoids a state write when it is already
                // null.
                if (state.getValue() != null) {
                    state.setValue(null);
                    return;
                }
                return;
            case 6:
                TextToolbar toolbar = (TextToolbar) this.target;
                ActionCallback callback = toolbar.callback;
                app.rive.runtime.kotlin.a_2 attachment = callback.attachment;
                // Cleanup runs in this order: the callback's attachment if there is one, then the
                // callback reset, then the action mode is finished and cleared.
                if (attachment != null) {
                    attachment.b();
                }
                callback.reset();
                ActionMode actionMode = toolbar.actionMode;
                if (actionMode != null) {
                    ((ActionMode) actionMode).finish();
                }
                toolbar.actionMode = null;
                return;
            case 7:
                ((ViewAdapter) this.target).release.invoke();
                return;
            case 8:
                PopupLayout popup = (PopupLayout) this.target;
                WindowComposition composition = popup.composition;
                // The composition is disposed before the view leaves the window, and
                // removeViewImmediate detaches it synchronously rather than on a later pass.
                if (composition != null) {
                    composition.dispose();
                }
                popup.composition = null;
                popup.requestLayout();
                y0_2.j(popup, null);
                popup.windowManager.removeViewImmediate(popup);
                return;
            default:
                // Any kind outside 0 to 8, including negative ones, ends here; a null state value
                // means there is nothing to close.
                Resource resource = (Resource) ((ResourceHolder) this.target).state.getValue();
                if (resource != null) {
                    resource.close();
                    return;
                }
                return;
        }
    }
}
