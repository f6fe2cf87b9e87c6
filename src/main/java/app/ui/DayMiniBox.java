/*
 * Value type for a rectangle given by integer left, top, width and height. Its equals, hashCode
 * and toString use exactly these four fields, so two boxes compare by content rather than by
 * identity.
 */
package app.ui;

import strings.StringUtils;

public final class DayMiniBox {
    public final int height;
    public final int left;
    public final int top;
    public final int width;

    public DayMiniBox(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.width = i3;
        this.height = i4;
    }

    /**
     * Fields are compared in the order left, top, width, height, returning false at the first
     * mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayMiniBox)) {
            return false;
        }
        DayMiniBox dayMiniBox = (DayMiniBox) obj;
        if (this.left != dayMiniBox.left) {
            return false;
        }
        if (this.top != dayMiniBox.top) {
            return false;
        }
        if (this.width != dayMiniBox.width) {
            return false;
        }
        return this.height == dayMiniBox.height;
    }

    public final int hashCode() {
        // Folds the fields with StringUtils.hashStep and multiplier 31, starting from left times
        // 31 and adding the hash of height last; equal boxes therefore always hash equally.
        return Integer.hashCode(this.height) + StringUtils.hashStep(this.width, StringUtils.hashStep(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    public final String toString() {
        // The text labels left as x, top as y, width as w and height as h.
        StringBuilder builder = StringUtils.builder("DayMiniBox(x=", this.left, ", y=", this.top, ", w=");
        builder.append(this.width);
        builder.append(", h=");
        builder.append(this.height);
        builder.append(")");
        return builder.toString();
    }
}
