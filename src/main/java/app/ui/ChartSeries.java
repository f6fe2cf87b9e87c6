/*
 * Holds the three lists, stroke width, color packed in a long and brush that describe one chart
 * series, exactly as the constructor receives them, with no behaviour of its own.
 */
package app.ui;

import java.util.ArrayList;
import androidx.compose.ui.graphics.Brush;

public final class ChartSeries {
    public final ArrayList lines;
    public final ArrayList points;
    public final ArrayList labels;
    public final float strokeWidth;
    public final long color;
    public final Brush brush;

    public ChartSeries(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, float f, long j, Brush brush) {
        this.lines = arrayList;
        this.points = arrayList2;
        this.labels = arrayList3;
        this.strokeWidth = f;
        this.color = j;
        this.brush = brush;
    }
}
