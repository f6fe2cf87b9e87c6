/*
 * Value type for a heading marker: a level plus the ordered list of ChatSpan pieces that make up
 * its text.
 */
package app.ui;

import java.util.List;

public final class Heading implements ScreenMarker {
    public final List<ChatSpan> spans;
    public final int level;

    public Heading(int level, List<ChatSpan> spans) {
        this.spans = spans;
        this.level = level;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Heading) {
                Heading heading = (Heading) other;
                // Equality needs both the span list and the level to match. List.equals compares
                // the elements in order.
                if (spans.equals(heading.spans) && level == heading.level) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is spans.hashCode() * 31 + level, built from the same two fields that equals
        // uses.
        int result = spans.hashCode() * 31;
        return Integer.hashCode(level) + result;
    }

    @Override
    public final String toString() {
        return "Heading(spans=" + spans + ", level=" + level + ")";
    }
}
