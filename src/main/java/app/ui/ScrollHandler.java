/*
 * One Function1 with two jobs, chosen by constructor. With kind 0, it takes a drag delta and
 * accumulates it in a float state. Once the drag passes a third of an item, it steps an item index
 * in an int state by one and launches a settle on a coroutine scope. At the last index, it can
 * pass the drag straight to the ScrollState instead. With kind 1, it places a measured child in a
 * placement scope, using the layout direction and box alignment.
 */
package app.ui;

import kotlin.Unit;
import e7.ScrollSettle;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function1;
import pb.y_2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;
import z.Layouts;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Function1 shared by two unrelated jobs, chosen by which constructor ran. The meaning of each
 * field depends on kind, so read them only inside the matching branch.
 */
public final class ScrollHandler implements Function1 {
    // 0: turns drag deltas into item steps, 1: places a child inside a box
    public final int kind;
    /**
     * For kind 0, this is the item size in scroll units. For kind 1, it is the first int handed to
     * placeInBox.
     */
    public final int firstInt;
    /**
     * For kind 0, this is the last valid item index. For kind 1, it is the second int handed to
     * placeInBox.
     */
    public final int secondInt;
    public final Object target;
    public final Object source;
    public final Object state;
    public final Object extra;

    /**
     * Sets kind 0. The int state is the index being stepped, and the float state holds drag not
     * yet turned into a step.
     */
    public ScrollHandler(int firstInt, int secondInt, ScrollState target, CoroutineScope source, MutableIntState state, MutableFloatState extra) {
        kind = 0;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.target = target;
        this.source = source;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    ScrollState scrollState = (ScrollState) target;
                    CoroutineScope scope = (CoroutineScope) source;
                    MutableIntState indexSource = (MutableIntState) state;
                    MutableFloatState drag = (MutableFloatState) extra;
                    Float boxed = (Float) value;
                    float delta = boxed;
                    int itemSize = firstInt;
                    // A size of 0 or less disables stepping entirely, and the delta is returned
                    // unchanged.
                    if (itemSize > 0) {
                        int lastIndex = secondInt;
                        // maxOffset is where the last item starts. For example, item size 300 and
                        // last index 4 give 1200.
                        int maxOffset = lastIndex * itemSize;
                        MutableIntState index = (MutableIntState) indexSource;
                        if (index.getIntValue() == lastIndex) {
                            ScrollableState controller = scrollState;
                            int position = scrollState.getValue();
                            // At the last item, with no scroll running, the drag goes to
                            // scrollState when the position is past maxOffset or the delta is
                            // negative. In that case the call returns without touching the drag
                            // state.
                            if (!controller.isScrollInProgress() && (position > maxOffset || delta < 0.0F)) {
                                // This takes the larger of -delta and maxOffset - position. At
                                // position 1200, a delta of -50 gives 50. At 1300, a delta of 20
                                // gives max(-20, -100) = -20, so the pull back never goes below
                                // maxOffset.
                                scrollState.dispatchRawDelta(Math.max(-delta, maxOffset - position));
                                return boxed;
                            }
                        }
                        // The drag runs opposite to delta, so a negative delta grows the
                        // accumulated value.
                        drag.setFloatValue(drag.getFloatValue() - delta);
                        // a third of an item is enough to move to the neighbouring one
                        if (Math.abs(drag.getFloatValue()) >= itemSize / 3.0F) {
                            // signum gives +1 or -1 from the sign of the drag, and the new index
                            // is clamped to [0, lastIndex]. For example, with item size 300 a step
                            // needs |drag| >= 100, so a delta of -120 at index 2 moves to 3. The
                            // drag then resets to 0, so the next step needs another third of an
                            // item.
                            index.setIntValue(RangesKt.coerceIn(index.getIntValue() + (int) Math.signum(drag.getFloatValue()), 0, lastIndex));
                            drag.setFloatValue(0.0F);
                            // A ScrollSettle is launched on the scope with the scroll state, item
                            // size and index state, after the index has already changed.
                            y_2.w(scope, null, new ScrollSettle(scrollState, itemSize, indexSource, null, 3), 3);
                        }
                    }
                    return boxed;
                }
            default:
                {
                    // In kind 1, target, source, state and extra hold the placeable, its
                    // measurable, the measure scope and the box measure policy.
                    Placeable placeable = (Placeable) target;
                    Measurable measurable = (Measurable) source;
                    MeasureScope scope = (MeasureScope) state;
                    MeasurePolicy boxState = (MeasurePolicy) extra;
                    PlacementScope placementScope = (PlacementScope) value;
                    LayoutDirection layoutDirection = scope.getLayoutDirection();
                    Alignment alignment = Layouts.boxAlignment(boxState);
                    // firstInt and secondInt are passed to placeInBox as given.
                    Layouts.placeInBox(placementScope, placeable, measurable, layoutDirection, firstInt, secondInt, alignment);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets kind 1 and keeps the placement inputs for the later call, which supplies a
     * PlacementScope.
     */
    public ScrollHandler(Placeable target, Measurable source, MeasureScope state, int firstInt, int secondInt, MeasurePolicy extra) {
        kind = 1;
        this.target = target;
        this.source = source;
        this.state = state;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.extra = extra;
    }
}
