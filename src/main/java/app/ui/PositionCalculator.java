package app.ui;

import java.util.HashMap;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * Computes the box for a node's name label as {x, y, width, height}, or null if the label would
 * overlap other content.
 */
public final class PositionCalculator implements kotlin.jvm.functions.Function1 {
    public final float labelScale;
    public final int selectedIndex;
    public final GraphState dayIndex;
    public final float spacing;
    public final HashMap labels;
    public final TextMeasurer textMeasurer;
    public final Scene scene;
    public final DrawScope drawScope;
    public final float radius;
    public final float verticalScale;

    public PositionCalculator(float labelScale, int selectedIndex, GraphState dayIndex, float spacing, HashMap labels, TextMeasurer textMeasurer, Scene scene, DrawScope drawScope, float radius, float verticalScale) {
        this.labelScale = labelScale;
        this.selectedIndex = selectedIndex;
        this.dayIndex = dayIndex;
        this.spacing = spacing;
        this.labels = labels;
        this.textMeasurer = textMeasurer;
        this.scene = scene;
        this.drawScope = drawScope;
        this.radius = radius;
        this.verticalScale = verticalScale;
    }

    @Override
    public final Object invoke(Object o) {
        int index = (Integer) o;
        HashMap labels = this.labels;
        Scene scene = this.scene;
        TextMeasurer textMeasurer = this.textMeasurer;
        // Packed size: width in the high 32 bits, height in the low 32 bits
        long size = w2.AliasesKt.getC(MapRenderer.getNameLabel(index, labels, scene, textMeasurer));
        float labelScale = this.labelScale;
        GraphState dayIndex = this.dayIndex;
        float nodeX = dayIndex.nodeX[index];
        float radius = this.radius;
        DrawScope drawScope = this.drawScope;
        float left = MapRenderer.nodeRadius(radius, index, dayIndex, drawScope) + nodeX;
        // x sits one gap past the node's right edge. y centres the label on the node using the
        // unscaled-by-labelScale height times verticalScale.
        float[] bounds = {i3.MembersKt.B(drawScope, Spacing.getGap()) + left, dayIndex.nodeY[index] - (int) (w2.AliasesKt.getC(MapRenderer.getNameLabel(index, labels, scene, textMeasurer)) & 0xffffffffL) * verticalScale / 2.0F,
                (int) (size >> 32) * labelScale, (int) (size & 0xffffffffL) * labelScale * 1.8F};
        // The selected node's label is always returned, even when it overlaps. Other nodes return
        // null when space is not free.
        if (index != selectedIndex && !MapRenderer.isFreeSpace(dayIndex, bounds, spacing)) {
            return null;
        }
        return bounds;
    }
}
