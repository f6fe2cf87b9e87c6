/*
 * An edit command that replaces the buffer's composing region with a clamped, ordered range. It
 * clears any current composition even when the new range turns out empty.
 */
package app.text.input;

import app.adapter.StoreKeys;

import kotlin.ranges.RangesKt;

public final class SetComposingRegionCommand implements EditCommand {
    public final int end;
    public final int start;

    public SetComposingRegionCommand(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public void apply(EditingBuffer buffer) {
        // Clearing first means an empty requested range leaves the buffer with no composition at
        // all; -1 in both fields marks that state.
        if (buffer.composingStart != -1) {
            buffer.composingStart = -1;
            buffer.composingEnd = -1;
        }
        TextStorage storage = buffer.storage;
        // Both ends are clamped to [0, length]; for start -3, end 10 on length 5, the region
        // becomes 0 to 5.
        int clampedStart = RangesKt.coerceIn(this.start, 0, storage.length());
        int clampedEnd = RangesKt.coerceIn(this.end, 0, storage.length());
        // Equal clamped ends describe an empty region, so only the clearing above takes effect.
        if (clampedStart != clampedEnd) {
            if (clampedStart < clampedEnd) {
                buffer.setComposingRegion(clampedStart, clampedEnd);
            } else {
                // A reversed request is swapped, so (7, 2) sets the region 2 to 7.
                buffer.setComposingRegion(clampedEnd, clampedStart);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
        return this.start == setComposingRegionCommand.start && this.end == setComposingRegionCommand.end;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields equals compares, keeping equal commands' hashes equal.
        return (this.start * 31) + this.end;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SetComposingRegionCommand(start=");
        sb.append(this.start);
        sb.append(", end=");
        return StoreKeys.appendIntAndChar(sb, this.end, ')');
    }
}
