/*
 * Immutable rectangle given by its top-left corner and size, with the right and bottom edges
 * derived on demand and value equality over all four floats.
 */
package app.ui;

public final class DayRect {
    public final float left;
    public final float top;
    public final float width;
    public final float height;

    public DayRect(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public final float bottom() {
        // Example: top 10 and height 30 give bottom 40. Nothing checks that height or width is
        // non-negative.
        return top + height;
    }

    public final float right() {
        return left + width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayRect)) {
            return false;
        }
        DayRect other = (DayRect) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        if (Float.compare(left, other.left) != 0) {
            return false;
        }
        if (Float.compare(top, other.top) != 0) {
            return false;
        }
        if (Float.compare(width, other.width) != 0) {
            return false;
        }
        return Float.compare(height, other.height) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(height) + l1.a_2.c(width, l1.a_2.c(top, Float.hashCode(left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "DayRect(x=" + left + ", y=" + top + ", w=" + width + ", h=" + height + ")";
    }
}
