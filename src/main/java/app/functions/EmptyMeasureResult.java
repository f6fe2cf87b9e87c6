package app.functions;

import collections.NoneValue;

import java.util.Map;

import measure.LayoutResult;

/**
 * Zero-size measure result with no alignment lines and nothing to place.
 */
public final class EmptyMeasureResult implements LayoutResult {

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final Map alignmentLines() {
        return NoneValue.EMPTY;
    }

    @Override
    public final void placeChildren() {
        // No op.
    }
}
