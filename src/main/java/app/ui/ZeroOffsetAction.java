package app.ui;

/**
 * Ignores the fling velocity: the animatable is set to 0 and 0 is reported back.
 */
public final class ZeroOffsetAction implements v.p0_2 {

    public final androidx.compose.runtime.MutableFloatState animatable;


    public ZeroOffsetAction(androidx.compose.runtime.MutableFloatState animatable) {
        this.animatable = animatable;
    }


    @Override
    public final Object a(b0.w_2 wVar, float f, v.f2_2 f2Var) {
        this.animatable.setFloatValue(0.0f);
        return new Float(0.0f);
    }
}
