/*
 * Screen marker holding a list of span rows; equality and hash come straight from the list, so two
 * Steps are equal when their rows match element by element in order.
 */
package app.ui;

import java.util.List;

public final class Steps implements ScreenMarker {

    public final List<List<ChatSpan>> items;


    public Steps(List<List<ChatSpan>> items) {
        this.items = items;
    }


    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Steps) && this.items.equals(((Steps) other).items);
    }


    public final int hashCode() {
        return this.items.hashCode();
    }


    public final String toString() {
        return "Steps(items=" + this.items + ")";
    }
}
