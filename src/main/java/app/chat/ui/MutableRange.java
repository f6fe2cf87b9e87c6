/*
 * A start and end pair of ints with a fixed kind that decides how toString prints. Each update
 * method checks a candidate against the opposite bound through SpaceLayout, then returns it.
 */
package app.chat.ui;

public final class MutableRange implements h5.t_2 {

    public final int kind;
    public int end;
    public int start;

    public MutableRange(int label) {
        this.kind = label;
    }

    public MutableRange(int start, int end, int label) {
        this.kind = label;
        this.start = start;
        this.end = end;
    }

    /**
     * The check runs only for a value from 0 up to start; the argument comes back as given, and
     * neither field is assigned.
     */
    public int updateEnd(int value) {
        if (value >= 0 && value <= start) {
            SpaceLayout.validateEnd(value, end, value);
        }
        return value;
    }

    /**
     * This mirrors updateEnd, checking only values from 0 up to end.
     */
    public int updateStart(int value) {
        if (value >= 0 && value <= end) {
            SpaceLayout.validateStart(value, start, value);
        }
        return value;
    }

    @Override
    public String toString() {
        // Only kind 3 prints the fields, as in MutableRange(start=2, end=5); any other kind uses
        // Object's form.
        switch (kind) {
            case 3: {
                StringBuilder sb = new StringBuilder();
                sb.append("MutableRange(start=");
                sb.append(start);
                sb.append(", end=");
                sb.append(end);
                sb.append(')');
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }
}
