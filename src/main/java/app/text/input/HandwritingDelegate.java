/*
 * Adds handwriting-gesture support to an input connection wrapper by forwarding Android's perform
 * and preview gesture calls to the inherited delegate connection. When no connection is present,
 * performing does nothing and previewing reports false.
 */
package app.text.input;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import connection.GestureInputConnection;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import session.SessionListener;

public final class HandwritingDelegate extends InputConnectionDelegate {
    @Override
    public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        // Reading the field once into a local makes the null check and the call use the same
        // reference.
        GestureInputConnection delegate = this.delegate;
        if (delegate != null) {
            // With a null delegate, neither the executor nor the consumer is touched, so no result
            // code is reported.
            delegate.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        GestureInputConnection delegate = this.delegate;
        // Short-circuit: false is returned without a call whenever there is no connection.
        return delegate != null && delegate.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
    }

    /**
     * Both arguments go straight to the superclass, which owns the delegate field.
     */
    public HandwritingDelegate(GestureInputConnection connection, SessionListener listener) {
        super(connection, listener);
    }
}
