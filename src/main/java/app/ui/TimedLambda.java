/*
 * Defers one of two composables until a composer is supplied: mode 0 shows IconBadge for an icon,
 * a count and a delay, and mode 1 shows bodyText for a string and a delay.
 */
package app.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class TimedLambda implements kotlin.jvm.functions.Function2 {
    public final long delayMillis;
    /**
     * count holds the badge count in mode 0 but the flags argument in mode 1.
     */
    public final int count;
    public final Object source;
    public final int mode;

    public TimedLambda(ImageVector icon, int count, long delayMillis, int flags) {
        this.mode = 0;
        this.source = icon;
        this.count = count;
        this.delayMillis = delayMillis;
    }

    public TimedLambda(long delayMillis, String text, int flags) {
        this.mode = 1;
        this.source = text;
        this.delayMillis = delayMillis;
        this.count = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Mode 0 passes a fixed w0.r_2.K(1), while mode 1 sets the low bit of its stored
                // flags, so flags 4 gives w0.r_2.K(5).
                int changed = w0.r_2.K(1);
                AwardScreenKt.IconBadge((ImageVector) this.source, this.count, this.delayMillis, composer, changed);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = w0.r_2.K(this.count | 1);
                ComponentsKt.bodyText((String) this.source, this.delayMillis, composer, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
