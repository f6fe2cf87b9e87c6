/*
 * Value type recording a done count against a goal fixed at 40; two instances are equal when their
 * done counts match.
 */
package app.ui;

import l1.a_2;

public final class Tests extends PlaceholderBase {
    public final int done;

    public Tests(int i) {
        this.done = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Tests) && this.done == ((Tests) obj).done;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant goal is folded into the hash, which stays consistent with equals because
        // only done varies.
        return Integer.hashCode(40) + (Integer.hashCode(this.done) * 31);
    }

    @Override
    public final String toString() {
        return a_2.k("Tests(done=", this.done, ", goal=40)");
    }
}
