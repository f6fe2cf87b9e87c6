/*
 * Fling behaviour that ignores the velocity, resets the shared float state to 0 and returns 0 as
 * the unconsumed velocity, so a fling never scrolls any further.
 */
package app.ui;

public final class ZeroOffsetAction implements androidx.compose.foundation.gestures.FlingBehavior {

    public final androidx.compose.runtime.MutableFloatState animatable;


    public ZeroOffsetAction(androidx.compose.runtime.MutableFloatState animatable) {
        this.animatable = animatable;
    }


    @Override
    public final Object performFling(androidx.compose.foundation.gestures.ScrollScope wVar, float f, kotlin.coroutines.Continuation f2Var) {
        this.animatable.setFloatValue(0.0f);
        return new Float(0.0f);
    }
}
