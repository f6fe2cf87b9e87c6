/*
 * Screen item recording how many of a total are done, together with a ChatSpan label, with value
 * equality over all three.
 */
package app.ui;

import java.util.List;

public final class Progress implements ScreenMarker {
    public final int done;
    public final int total;
    public final List<ChatSpan> label;

    /**
     * Nothing checks that done lies between 0 and total, so values such as done 5 and total 3 are
     * stored as given.
     */
    public Progress(List<ChatSpan> arrayList, int done, int total) {
        this.done = done;
        this.total = total;
        this.label = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The cheap int comparisons run before the list equals.
        return (obj instanceof Progress) && this.done == ((Progress) obj).done && this.total == ((Progress) obj).total && this.label.equals(((Progress) obj).label);
    }

    @Override
    public final int hashCode() {
        return this.label.hashCode() + l1.a_2.d(this.total, Integer.hashCode(this.done) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = l1.a_2.q("Progress(done=", this.done, ", total=", this.total, ", label=");
        builder.append(this.label);
        builder.append(")");
        return builder.toString();
    }
}
