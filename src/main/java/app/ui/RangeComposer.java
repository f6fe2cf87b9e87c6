package app.ui;

import androidx.compose.ui.Modifier;

/**
 * The sixth constructor argument is not stored.
 */
public final class RangeComposer implements p8.m_2 {
    public final a8.l_2 modifier;
    public final int start;
    public final int end;
    public final a8.l_2 tint;
    public final Modifier rowModifier;
    public final int flags;

    public RangeComposer(a8.l_2 pair, int i, int i2, a8.l_2 pair2, Modifier modifier, int i3, int i4) {
        this.modifier = pair;
        this.start = i;
        this.end = i2;
        this.tint = pair2;
        this.rowModifier = modifier;
        this.flags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.m_2 composer = (w0.m_2) obj;
        ((Integer) obj2).getClass();
        // The changed bits are fixed at 1, and flags is passed to summaryRow as a separate
        // argument after them.
        int changed = w0.r_2.K(1);
        ComponentsKt.summaryRow(this.modifier, this.start, this.end, this.tint, this.rowModifier, composer, changed, this.flags);
        return a8.d0_2.a;
    }
}
