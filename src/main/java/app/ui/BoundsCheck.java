package app.ui;

import java.util.HashMap;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * Given a node index, places that node's label centred on the node with padding and rejects
 * placements outside the chart.
 */
public final class BoundsCheck implements kotlin.jvm.functions.Function1 {
    public final float[] _cx;
    public final float _em;
    public final float[] _cy;
    public final float _lh;
    public final float _cr;
    public final DrawScope _arr;
    public final GraphState _rng;
    public final Scene _cfg;
    public final HashMap _dat;
    public final TextMeasurer _env;

    public BoundsCheck(float[] xs, float padX, float[] ys, float padY, float margin, DrawScope drawScope, GraphState graphState, Scene chartData, HashMap hashMap, TextMeasurer textMeasurer) {
        this._cx = xs;
        this._em = padX;
        this._cy = ys;
        this._lh = padY;
        this._cr = margin;
        this._arr = drawScope;
        this._rng = graphState;
        this._cfg = chartData;
        this._dat = hashMap;
        this._env = textMeasurer;
    }

    /** Returns the label box {x, y, width, height} for the node, or null when it does not fit the chart. */
    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        TextLayoutResult nodeLabel = MapRenderer.getNodeLabel(intValue, this._dat, this._cfg, this._env);
        long packedSize = w2.AliasesKt.getC(nodeLabel);
        // The measured size packs width in the high 32 bits and height in the low 32 bits.
        float width = (int) (packedSize >> 32);
        float padX = this._em;
        float left = (this._cx[intValue] - width / 2.0f) - padX;
        float height = (int) (packedSize & 4294967295L);
        float padY = this._lh;
        float top = (this._cy[intValue] - height / 2.0f) - padY;
        float factor = 2;
        float boxWidth = (padX * factor) + width;
        float boxHeight = (padY * factor) + height;
        float margin = this._cr;
        // Horizontal limits come from the draw area's width, which sits in the high bits of the
        // packed size, inset by the margin on both sides.
        if (left < margin || left + boxWidth > Float.intBitsToFloat((int) (t1.d_2.c(this._arr) >> 32)) - margin) {
            return null;
        }
        GraphState graphState = this._rng;
        // Vertical limits come from the graph state's scale (top) and offset (bottom), not from
        // the canvas.
        return (top < graphState.getScale() || top + boxHeight > graphState.getOffset()) ? null : new float[]{left, top, boxWidth, boxHeight};
    }
}
