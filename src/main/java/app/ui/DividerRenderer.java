/*
 * Replays SetupScreensKt.drawStatusIcon with the stored enabled flag, passing flags from w0.r_2.K
 * applied to the stored changed bits with the lowest bit set. The Integer argument is unboxed but
 * otherwise unused.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerRenderer implements Function2 {
    public final boolean enabled;
    public final int $changed;

    @Override
    public final Object invoke(Object p1, Object rendered) {
        ((Integer) rendered).intValue();
        int flags = w0.r_2.K(this.$changed | 1);
        SetupScreensKt.drawStatusIcon(this.enabled, (Composer) p1, flags);
        return Unit.INSTANCE;
    }

    public DividerRenderer(boolean enabled, int changed) {
        this.enabled = enabled;
        this.$changed = changed;
    }
}
