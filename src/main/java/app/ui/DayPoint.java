/*
 * Immutable pair of float coordinates with value equality.
 */
package app.ui;

public final class DayPoint {
    public final float x;
    public final float y;

    public DayPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayPoint)) {
            return false;
        }
        DayPoint point = (DayPoint) other;
        // Float.compare, rather than ==, makes NaN equal to itself and tells 0.0 from -0.0. This
        // matches Float.hashCode, so equal points hash the same.
        if (Float.compare(x, point.x) != 0) {
            return false;
        }
        return Float.compare(y, point.y) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(x) * 31;
        return Float.hashCode(y) + result;
    }

    @Override
    public final String toString() {
        return "DayPoint(x=" + x + ", y=" + y + ")";
    }
}
