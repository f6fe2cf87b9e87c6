/*
 * Immutable value of an index, two int bounds, a float share and a here flag, with equality,
 * hashing and text all built from the five fields.
 */
package app.ui;

public final class Galaxy {
    public final int index;

    public final int from;

    public final int to;

    public final float share;

    public final boolean here;


    public Galaxy(int i, int i2, int i3, float f, boolean z) {
        this.index = i;
        this.from = i2;
        this.to = i3;
        this.share = f;
        this.here = z;
    }


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Galaxy)) {
            return false;
        }
        Galaxy galaxy = (Galaxy) obj;
        // Float.compare makes two NaN shares equal and treats 0.0 and -0.0 as different, unlike
        // ==.
        return this.index == galaxy.index && this.from == galaxy.from && this.to == galaxy.to && Float.compare(this.share, galaxy.share) == 0 && this.here == galaxy.here;
    }


    public final int hashCode() {
        // Folds index, from, to, share and here in that order, passing 31 at each step, so objects
        // that equals accepts get the same hash.
        return Boolean.hashCode(this.here) + l1.a_2.c(this.share, l1.a_2.d(this.to, l1.a_2.d(this.from, Integer.hashCode(this.index) * 31, 31), 31), 31);
    }


    public final String toString() {
        StringBuilder sbQ = l1.a_2.q("Galaxy(index=", this.index, ", from=", this.from, ", to=");
        sbQ.append(this.to);
        sbQ.append(", share=");
        sbQ.append(this.share);
        sbQ.append(", here=");
        sbQ.append(this.here);
        sbQ.append(")");
        return sbQ.toString();
    }
}
