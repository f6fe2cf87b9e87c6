/*
 * Immutable holder of parallel chart arrays for x, y and size per point, plus start and end index
 * arrays and an entry list. The constructor keeps the given references without copying them.
 */
package app;

import java.util.ArrayList;

public final class ChartData {
    public final float[] xValues;
    public final float[] yValues;
    public final float[] sizes;
    /**
     * Nothing here checks that the arrays have matching lengths.
     */
    public final int[] startIndices;
    public final int[] endIndices;
    public final ArrayList entries;

    public ChartData(float[] xValues, float[] yValues, float[] sizes, boolean[] flags, int[] startIndices, int[] endIndices, ArrayList entries)
    {
        this.xValues = xValues;
        this.yValues = yValues;
        this.sizes = sizes;
        this.startIndices = startIndices;
        this.endIndices = endIndices;
        this.entries = entries;
    }
}
