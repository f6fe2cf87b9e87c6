/*
 * Holds shared cubic-Bézier curves and methods that each return a SpringSpec from r.d_2.o with
 * fixed arguments.
 */
package app.ui;

import androidx.compose.animation.core.CubicBezierEasing;

/** Reusable easing presets. */
public abstract class EasingPresets {
    /**
     * CubicBezierEasing takes the two inner control points as x1, y1, x2, y2, and the curve runs
     * from (0, 0) to (1, 1).
     */
    public static final CubicBezierEasing FAST_OUT = new CubicBezierEasing(0.32f, 0.72f, 0f, 1f);
    public static final CubicBezierEasing EASE_IN_SOFT = new CubicBezierEasing(0.45f, 0f, 0.25f, 1f);
    public static final CubicBezierEasing EASE_IN_MEDIUM = new CubicBezierEasing(0.45f, 0f, 0.55f, 1f);
    public static final CubicBezierEasing EASE_OUT_SHARP = new CubicBezierEasing(0f, 0f, 0.58f, 1f);
    public static final CubicBezierEasing EASE_IN_OUT_QUICK = new CubicBezierEasing(0.42f, 0f, 1f, 1f);
    public static final CubicBezierEasing EASE_IN_OUT_FAST = new CubicBezierEasing(0.4f, 0f, 1f, 1f);
    /**
     * A y1 of 0.7 over an x1 of 0.3 gives a starting slope of about 2.3, so this curve rises
     * quickly at first.
     */
    public static final CubicBezierEasing EASE_OUT_GREEN = new CubicBezierEasing(0.3f, 0.7f, 0.3f, 1f);

    static {
        new CubicBezierEasing(0.42f, 0f, 0.58f, 1f);
        new CubicBezierEasing(0.2f, 0.8f, 0.2f, 1f);
        new CubicBezierEasing(0.25f, 1.12f, 0.45f, 1f);
        new CubicBezierEasing(0.25f, 1.4f, 0.45f, 1f);
    }

    /**
     * The spec methods differ only in their two leading floats. The trailing null and 4 are the
     * same for every method except colorSpec.
     */
    public static androidx.compose.animation.core.SpringSpec<Float> fastSpec() { return r.d_2.o(1f, 380f, null, 4); }
    public static androidx.compose.animation.core.SpringSpec<Float> softSpec() { return r.d_2.o(0.45f, 600f, null, 4); }
    public static androidx.compose.animation.core.SpringSpec<Float> mediumSpec() { return r.d_2.o(0.86f, 300f, null, 4); }
    /** The library's default spring for a float. */
    public static androidx.compose.animation.core.SpringSpec<Float> standard() { return r.d_2.o(1f, 1500f, null, 4); }
    public static androidx.compose.animation.core.SpringSpec<Float> quickSpec() { return r.d_2.o(1f, 80f, null, 4); }
    /** A colour's change: the library's default spring. */
    public static androidx.compose.animation.core.SpringSpec<androidx.compose.ui.graphics.Color> colorSpec() { return r.d_2.o(0f, 0f, null, 7); }
}
