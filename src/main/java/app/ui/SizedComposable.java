package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Re-invokes iconButton with the stored changed flags, forced, and the defaults mask passed
 * through as is.
 */
public final class SizedComposable implements kotlin.jvm.functions.Function2 {
    public final ImageVector icon;
    public final String label;
    public final Function0 onClick;
    public final long tint;
    public final int changed;
    public final int defaults;

    public SizedComposable(ImageVector icon, String label, Function0 onClick, long tint, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        int changedFlags = w0.r_2.K(changed | 1);
        ComponentsKt.iconButton(icon, label, onClick, tint, composer, changedFlags, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
