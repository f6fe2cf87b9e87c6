/*
 * Pairs an editor callback handler with an atomic slot, empty at start, for a pending value.
 */
package app.text.input;

import java.util.concurrent.atomic.AtomicReference;

public final class HandwritingHolder {
    public final EditorCallbacks handler;
    public final AtomicReference pending = new AtomicReference(null);

    public HandwritingHolder(EditorCallbacks editorCallbacks) {
        this.handler = editorCallbacks;
    }
}
