/*
 * Value pair of two longs, ink and fill, compared field by field with r1.t_2.c and rendered in
 * toString through r1.t_2.i.
 */
package app.ui;

public final class PairTone {
    public final long ink;
    public final long fill;

    public PairTone(long ink, long fill) {
        this.ink = ink;
        this.fill = fill;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PairTone) && r1.t_2.c(this.ink, ((PairTone) obj).ink) && r1.t_2.c(this.fill, ((PairTone) obj).fill);
    }

    @Override
    public final int hashCode() {
        int unused = r1.t_2.h;
        // The hash is 31 times Long.hashCode(ink) plus Long.hashCode(fill), so swapping ink and
        // fill usually changes it.
        return Long.hashCode(this.fill) + (Long.hashCode(this.ink) * 31);
    }

    @Override
    public final String toString() {
        return "PairTone(ink=" + ((Object) r1.t_2.i(this.ink)) + ", fill=" + ((Object) r1.t_2.i(this.fill)) + ")";
    }
}
