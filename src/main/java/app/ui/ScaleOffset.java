/*
 * Immutable scale with x and y offsets, compared by value; its text form is labelled DayMiniScale.
 */
package app.ui;

public final class ScaleOffset
{
	public final float scale;
	public final float offsetX;
	public final float offsetY;
	
	public ScaleOffset(float s, float ox, float oy) {
		this.scale = s;
		this.offsetX = ox;
		this.offsetY = oy;
	}
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ScaleOffset dayMiniScale)) {
			return false;
		}
		// Unlike ==, Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
		// which keeps equals consistent with Float.hashCode.
		if (Float.compare(this.scale, dayMiniScale.scale) != 0) {
			return false;
		}
		if (Float.compare(this.offsetX, dayMiniScale.offsetX) != 0) {
			return false;
		}
		return Float.compare(this.offsetY, dayMiniScale.offsetY) == 0;
	}
	public final int hashCode() {
		return Float.hashCode(this.offsetY) + l1.a_2.c(this.offsetX, Float.hashCode(this.scale) * 31, 31);
	}
	public final String toString() {
		return "DayMiniScale(s=" + this.scale + ", ox=" + this.offsetX + ", oy=" + this.offsetY + ")";
	}
}
