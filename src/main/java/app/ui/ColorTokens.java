/*
 * Color constants for overlays and emphasis, each built by passing a base color and a fraction to
 * r1.t_2.b.
 */
package app.ui;

public abstract class ColorTokens {
    public static final int zero = 0;
    /**
     * The static values are computed once, when the class is initialised, from the theme colors at
     * that moment.
     */
    public static final long hoverOverlay = r1.t_2.b(AppTheme.getInkColor(), 0.04f);
    public static final long pressedOverlay = r1.t_2.b(AppTheme.getInkColor(), 0.13f);
    public static final long disabledContent = r1.t_2.b(AppTheme.getNewStatusColor(), 0.6f);
    public static final long mediumEmphasis = r1.t_2.b(r1.t_2.c, 0.72f);
    public static final long highEmphasis = r1.t_2.b(r1.t_2.c, 0.96f);

    /**
     * Reads the accent color on every call, so unlike the fields it follows later accent changes.
     */
    public static long selectedOverlay() {
        return r1.t_2.b(AppTheme.getAccentColor(), 0.12f);
    }

    /** The circle drawn behind an accented key, in the current accent color. */
    public static long indicator() {
        return AppTheme.getAccentColor();
    }
}
