/*
 * Screen marker carrying a list of string options; equality, hash code and text form all derive
 * from that list alone.
 */
package app.ui;

import java.util.List;

public final class ChoiceOptions implements ScreenMarker {
    public final List<String> options;

    public ChoiceOptions(List<String> arrayList) {
        this.options = arrayList;
    }

    /**
     * Two instances are equal when their lists are equal element by element in order; options must
     * be non-null because equals and hashCode call it directly.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChoiceOptions) {
                ChoiceOptions choiceOptions = (ChoiceOptions) obj;
                return this.options.equals(choiceOptions.options);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.options.hashCode();
    }

    public final String toString() {
        return "Choice(options=" + this.options + ")";
    }
}
