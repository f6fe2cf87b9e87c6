/*
 * Re-exposes EasingPresets curves under other names, fixed at class load. For example, FAST_OUT
 * holds the (0.45, 0, 0.25, 1) curve that EasingPresets names EASE_IN_SOFT.
 */
package app.ui;

import androidx.compose.animation.core.CubicBezierEasing;

/** Easing curves used by animation specs. */
public abstract class EasingCurves {
    public static final CubicBezierEasing FAST_OUT = EasingPresets.EASE_IN_SOFT;
    public static final CubicBezierEasing EASE_IN_SOFT = EasingPresets.FAST_OUT;
    public static final CubicBezierEasing EASE_IN_MEDIUM = EasingPresets.EASE_OUT_GREEN;
    public static final CubicBezierEasing EASE_OUT_GREEN = EasingPresets.EASE_IN_OUT_FAST;
    public static final CubicBezierEasing EASE_IN_OUT_FAST = EasingPresets.EASE_IN_OUT_QUICK;
    public static final CubicBezierEasing EASE_IN_OUT_QUICK = EasingPresets.EASE_OUT_SHARP;
}
