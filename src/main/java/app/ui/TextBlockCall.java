/*
 * Recomposition callback that calls QuizViewKt.WordCloud again with the text, the frequency map,
 * the colorA, colorB and colorC longs, a font weight, and a modifier captured at construction.
 */
package app.ui;

import java.util.Map;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

public final class TextBlockCall implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Map frequencies;
    public final long colorA;
    public final long colorB;
    public final FontWeight axes;
    public final long colorC;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public TextBlockCall(String str, Map map, long j, long j2, FontWeight axes, long colorC, Modifier modifier, int changed, int defaults) {
        this.text = str;
        this.frequencies = map;
        this.colorA = j;
        this.colorB = j2;
        this.axes = axes;
        this.colorC = colorC;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored changed flags before w0.r_2.K. defaults is passed on
        // unchanged, and the Integer argument is only cast and never read.
        int updatedChanged = w0.r_2.K(this.changed | 1);
        QuizViewKt.WordCloud(this.text, this.frequencies, this.colorA, this.colorB, this.axes, this.colorC, this.modifier, (androidx.compose.runtime.Composer) obj, updatedChanged, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
