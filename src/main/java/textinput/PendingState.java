/*
 * Holds a multiline flag plus two pieces of mutable state: an atomic connection reference that
 * starts null, and a snapshot float that starts at 0.
 */
package textinput;

import java.util.concurrent.atomic.AtomicReference;

import androidx.compose.runtime.MutableFloatState;

public final class PendingState {
    public final boolean isMultiline;
    public final AtomicReference connection;
    public final MutableFloatState pendingRequest;

    public PendingState(boolean isMultiline) {
        this.isMultiline = isMultiline;

        connection = new AtomicReference<>(null);

        pendingRequest = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    }
}
