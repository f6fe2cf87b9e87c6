/*
 * Marks a screen with a list of ChatItem2 entries; equality, hash code and text form are all taken
 * from that list.
 */
package app.ui;

import java.util.List;

public final class Bullets implements ScreenMarker {
    public final List<ChatItem2> items;

    public Bullets(List<ChatItem2> items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Bullets)) return false;
        // Follows List.equals, so two Bullets are equal only when their lists hold equal items in
        // the same order.
        if (!this.items.equals(((Bullets) obj).items)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Bullets(items=" + this.items + ")";
    }
}
