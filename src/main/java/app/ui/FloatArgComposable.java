package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes OptionItem with the stored changed flags plus the force bit.
 */
public final class FloatArgComposable implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final boolean selected;
    public final boolean enabled;
    public final float progress;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean highlighted;
    public final Modifier modifier;
    public final int changed;

    public FloatArgComposable(String text, boolean selected, boolean enabled, float progress, Function0 onClick, Function0 onLongClick, boolean highlighted, Modifier modifier, int changed) {
        this.text = text;
        this.selected = selected;
        this.enabled = enabled;
        this.progress = progress;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.highlighted = highlighted;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // changed | 1 keeps the caller's per-argument flags but sets the force bit, so the body is
        // never skipped.
        int changedFlags = w0.r_2.K(changed | 1);
        QuizViewKt.OptionItem(text, selected, enabled, progress, onClick, onLongClick, highlighted, modifier, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
