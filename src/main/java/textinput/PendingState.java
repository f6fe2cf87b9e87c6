package textinput;

import java.util.concurrent.atomic.AtomicReference;

import state.FloatSource;

public final class PendingState {
    public final boolean isMultiline;
    public final AtomicReference connection;
    public final FloatSource pendingRequest;

    /**
     * Starts with no connection and a pending request of 0.0f. The connection can be swapped
     * atomically.
     */
    public PendingState(boolean isMultiline) {
        this.isMultiline = isMultiline;

        connection = new AtomicReference<>(null);

        pendingRequest = new FloatSource(0.0f);
    }
}
