/*
 * Immutable record of eight values: level, learned flag, right, almost and wrong counts, best,
 * open flag and stage. It provides field-by-field equality, a combined hash and readable text
 * built in that field order.
 */
package app.ui;

public final class Award {
    public final int level;
    public final boolean learned;
    public final int right;
    public final int almost;
    public final int wrong;
    public final int best;
    public final boolean open;
    public final int stage;

    public Award(int level, boolean learned, int right, int almost, int wrong, int best, boolean open, int stage) {
        this.level = level;
        this.learned = learned;
        this.right = right;
        this.almost = almost;
        this.wrong = wrong;
        this.best = best;
        this.open = open;
        this.stage = stage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Award)) {
            return false;
        }
        // Fields are checked in declaration order and the first mismatch returns false, so two
        // awards are equal only when all eight values match.
        Award dayStats = (Award) obj;
        if (this.level != dayStats.level) {
            return false;
        }
        if (this.learned != dayStats.learned) {
            return false;
        }
        if (this.right != dayStats.right) {
            return false;
        }
        if (this.almost != dayStats.almost) {
            return false;
        }
        if (this.wrong != dayStats.wrong) {
            return false;
        }
        if (this.best != dayStats.best) {
            return false;
        }
        if (this.open != dayStats.open) {
            return false;
        }
        return this.stage == dayStats.stage;
    }

    @Override
    public final int hashCode() {
        // Starts from the level hash times 31, then nests l1.a_2 calls that take learned, right,
        // almost, wrong, best and open in that order, each with 31, and finally adds the stage
        // hash.
        return Integer.hashCode(this.stage) + l1.a_2.g(l1.a_2.d(this.best, l1.a_2.d(this.wrong, l1.a_2.d(this.almost, l1.a_2.d(this.right, l1.a_2.g(Integer.hashCode(this.level) * 31, 31, this.learned), 31), 31), 31), 31), 31, this.open);
    }

    @Override
    public final String toString() {
        // The text starts with "Award(level=", lists the labels in field order and ends with ")".
        // The right, almost, wrong and best values and their labels are handed to ab.a_2.v along
        // with the builder.
        StringBuilder sb = new StringBuilder("Award(level=");
        sb.append(this.level);
        sb.append(", learned=");
        sb.append(this.learned);
        sb.append(", right=");
        ab.a_2.v(sb, this.right, ", almost=", this.almost, ", wrong=");
        ab.a_2.v(sb, this.wrong, ", best=", this.best, ", open=");
        sb.append(this.open);
        sb.append(", stage=");
        sb.append(this.stage);
        sb.append(")");
        return sb.toString();
    }
}
