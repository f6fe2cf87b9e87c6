/*
 * MeasureResult with zero width and height, no alignment lines and a placement step that does
 * nothing, used as the measure result inside the placeholder scroll state.
 */
package app.functions;

import kotlin.collections.MapsKt;

import java.util.Map;

import androidx.compose.ui.layout.MeasureResult;

public final class EmptyMeasureResult implements MeasureResult {

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final Map getAlignmentLines() {
        return MapsKt.emptyMap();
    }

    @Override
    public final void placeChildren() {
        // No op.
    }
}
