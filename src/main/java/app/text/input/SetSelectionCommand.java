/*
 * An edit command that sets the buffer's selection from two offsets, clamped into the text and put
 * in ascending order.
 */
package app.text.input;

import app.adapter.StoreKeys;

import kotlin.ranges.RangesKt;

public final class SetSelectionCommand implements EditCommand {
    public final int end;
    public final int start;

    public SetSelectionCommand(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public void apply(EditingBuffer buffer) {
        TextStorage storage = buffer.storage;
        // Clamping keeps both ends within [0, length]; on length 6, (9, 3) clamps to (6, 3).
        int clampedStart = RangesKt.coerceIn(this.start, 0, storage.length());
        int clampedEnd = RangesKt.coerceIn(this.end, 0, storage.length());
        // Unlike the composing-region command, equal ends are still applied, collapsing the
        // selection to a cursor: (4, 4) sets 4 to 4. The reversed (6, 3) above becomes
        // setSelection(3, 6).
        if (clampedStart < clampedEnd) {
            buffer.setSelection(clampedStart, clampedEnd);
        } else {
            buffer.setSelection(clampedEnd, clampedStart);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    @Override
    public int hashCode() {
        // Combines both compared fields, matching equals.
        return (this.start * 31) + this.end;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SetSelectionCommand(start=");
        sb.append(this.start);
        sb.append(", end=");
        return StoreKeys.appendIntAndChar(sb, this.end, ')');
    }
}
