/*
 * Recomposition callback that calls ComponentsKt.toggleChip again with the checked flag, color,
 * click handler and defaults captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ClickAction implements kotlin.jvm.functions.Function2 {
    public final boolean checked;
    public final long color;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ClickAction(boolean checked, long color, Function0 onClick, int changed, int defaults) {
        this.checked = checked;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int i = this.changed;
        // Bit 0 is ORed into the stored changed flags before they go through w0.r_2.K. The Integer
        // argument is only cast and is never read.
        int updatedChanged = w0.r_2.K(i | 1);
        ComponentsKt.toggleChip(this.checked, this.color, this.onClick, (androidx.compose.runtime.Composer) obj, updatedChanged, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
