/*
 * Pairs a view with one extra object whose kind depends on the constructor used: a lazily created
 * input method manager, or a content capture session. Each accessor casts that object to the kind
 * it expects. Callers must therefore use only the accessor that matches how the instance was
 * built, or a ClassCastException follows.
 */
package textinput;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import capture.AutofillIds;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.LazyKt;

import initializers.Initializer;

public final class ContentCaptureHost {
    public final Object session$delegate;
    public final View view;

    public ContentCaptureHost(View view) {
        this.view = view;
        // NONE mode skips locking, so the first getValue call must not race with another thread.
        this.session$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Initializer(27, this));
    }

    public ContentCaptureHost(ContentCaptureSession session, View view2) {
        this.session$delegate = session;
        this.view = view2;
    }

    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((Lazy) this.session$delegate).getValue();
    }

    /**
     * Below API level 29 this returns null. Otherwise it derives an id for virtualId from the
     * view's own autofill id and the stored session.
     */
    public AutofillId getAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            return AutofillIds.create((ContentCaptureSession) this.session$delegate, this.view.getAutofillId(),
                    virtualId);
        }
        return null;
    }
}
