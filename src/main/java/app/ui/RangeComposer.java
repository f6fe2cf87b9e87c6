/*
 * Compose lambda object that renders ComponentsKt.summaryRow from two Pairs, a start int, an end
 * int and a Modifier.
 */
package app.ui;

import androidx.compose.ui.Modifier;

public final class RangeComposer implements kotlin.jvm.functions.Function2 {
    public final kotlin.Pair modifier;
    public final int start;
    public final int end;
    public final kotlin.Pair tint;
    public final Modifier rowModifier;
    public final int flags;

    public RangeComposer(kotlin.Pair pair, int i, int i2, kotlin.Pair pair2, Modifier modifier, int i3, int i4) {
        this.modifier = pair;
        this.start = i;
        this.end = i2;
        this.tint = pair2;
        this.rowModifier = modifier;
        this.flags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // changed comes from the constant 1, and flags is passed after it as a separate last
        // argument.
        int changed = w0.r_2.K(1);
        // Argument order matches the field order, with the Composer and changed inserted before
        // flags.
        ComponentsKt.summaryRow(this.modifier, this.start, this.end, this.tint, this.rowModifier, composer, changed, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
