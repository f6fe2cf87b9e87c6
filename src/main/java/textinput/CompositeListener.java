/*
 * An edit command that applies a fixed array of commands to the same buffer in array order, so
 * each one sees the changes made before it. An empty array leaves the buffer untouched.
 */
package textinput;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

public final class CompositeListener implements EditCommand {

    public final EditCommand[] listeners;

    public CompositeListener(EditCommand[] listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        for (EditCommand listener : this.listeners) {
            listener.applyTo(buffer);
        }
    }
}
