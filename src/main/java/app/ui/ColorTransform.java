/*
 * Holds a strength value with x and y point arrays, which are stored by reference, not copied.
 */
package app.ui;

public final class ColorTransform {
    public final float[] xPoints;
    public final float[] yPoints;
    public final float strength;

    public ColorTransform(float strength, float[] xPoints, float[] yPoints) {
        this.xPoints = xPoints;
        this.yPoints = yPoints;
        this.strength = strength;
    }
}
