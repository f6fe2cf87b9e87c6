/*
 * Restart block for SpaceScreen. It stores every argument of one run and, when invoked with a
 * composer, calls SpaceScreen again with the same values, so the field can rerun without its
 * caller.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class SpaceScreenLambda implements Function2 {
    public final String text;
    public final Function1 onTextChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final Padding padding;
    public final Shape shape;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final androidx.compose.ui.text.input.VisualTransformation spacingSpec;
    public final Function1 onLayout;
    public final androidx.compose.ui.graphics.SolidColor colorSpec;
    public final Function3 decoration;
    /**
     * changed, changed1 and defaults hold the caller's flag words, not the dirty bits computed
     * inside SpaceScreen.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SpaceScreenLambda(
        String text,
        Function1 onTextChange,
        Modifier modifier,
        boolean enabled,
        TextStyle textStyle,
        Padding padding,
        Shape shape,
        boolean singleLine,
        int maxLines,
        int minLines,
        androidx.compose.ui.text.input.VisualTransformation spacingSpec,
        Function1 onLayout,
        androidx.compose.ui.graphics.SolidColor colorSpec,
        Function3 decoration,
        int changed,
        int changed1,
        int defaults
    ) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.padding = padding;
        this.shape = shape;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.spacingSpec = spacingSpec;
        this.onLayout = onLayout;
        this.colorSpec = colorSpec;
        this.decoration = decoration;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * changedArg is not read; the flags come from the stored words instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Bit 0 is set on the first word before w0.r_2.K; SpaceScreen tests bit 0 of that argument
        // to decide whether to keep passed values rather than recompute defaults. changed1 gets no
        // such bit.
        int changedFlags = w0.r_2.K(changed | 1);
        int changedFlags1 = w0.r_2.K(changed1);
        SpaceScreenKt.SpaceScreen(
            text, onTextChange, modifier, enabled, textStyle,
            padding, shape, singleLine, maxLines, minLines,
            spacingSpec, onLayout, colorSpec, decoration, composer,
            changedFlags, changedFlags1, defaults
        );
        // Returns Unit whatever SpaceScreen did.
        return Unit.INSTANCE;
    }
}
