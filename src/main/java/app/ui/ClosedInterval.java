/*
 * Value type for an index pair whose equality and hash compare both ends.
 */
package app.ui;

/** A closed range from one index to another. */
public final class ClosedInterval extends PlaceholderBase {
    public final int from;
    public final int to;

    public ClosedInterval(int from, int to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ClosedInterval)) return false;
        ClosedInterval other = (ClosedInterval) obj;
        // Two intervals are equal only when from and to both match; no order between from and to
        // is enforced.
        if (from != other.from) return false;
        if (to != other.to) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so (2, 5) hashes to 2 * 31 + 5 = 67.
        return (Integer.hashCode(from) * 31) + Integer.hashCode(to);
    }

    @Override
    public final String toString() {
        return "Closed(from=" + from + ", to=" + to + ")";
    }
}
