/*
 * Map over b1.e_2 keyed by o1_2 with u2_2 values. Lookups, removals and containment checks with
 * keys or values of other types return false, null or the given default without reaching the
 * superclass. build caches its l_2 result in n.
 */
package e1;

import w0.o1_2;
import w0.u2_2;

public final class k_2 extends b1.e_2 {
    public l_2 n;

    public k_2(final b1.c_2 map) {
        super(map);
    }

    @Override
    public final boolean containsKey(final Object o) {
        if (!(o instanceof o1_2)) {
            return false;
        }
        return super.containsKey((o1_2) o);
    }

    @Override
    public final boolean containsValue(final Object o) {
        if (!(o instanceof u2_2)) {
            return false;
        }
        return super.containsValue((u2_2) o);
    }

    // reuses the last snapshot while the root node is unchanged
    @Override
    public final l_2 build() {
        l_2 snapshot;
        // When j is still the cached snapshot's h, that snapshot is returned again. Otherwise i is
        // replaced with a new d1.b_2 and a fresh l_2 is built from j and m. Either way n must
        // already be set before build runs, since this comparison reads n.h.
        if (this.j == this.n.h) {
            snapshot = this.n;
        } else {
            this.i = new d1.b_2();
            snapshot = new l_2(this.j, this.m);
        }
        return this.n = snapshot;
    }

    @Override
    public final Object get(final Object o) {
        if (!(o instanceof o1_2)) {
            return null;
        }
        return super.get((o1_2) o);
    }

    @Override
    public final Object getOrDefault(final Object o, final Object o2) {
        if (!(o instanceof o1_2)) {
            return o2;
        }
        // The default is cast to u2_2, so a non-null default of another type throws
        // ClassCastException.
        return super.getOrDefault((o1_2) o, (u2_2) o2);
    }

    @Override
    public final Object remove(final Object o) {
        if (!(o instanceof o1_2)) {
            return null;
        }
        return super.remove((o1_2) o);
    }
}
