/*
 * Holds the arguments for AnswerViews.showRouteMap and replays them when invoked as a two-argument
 * composer callback. The list, text and styling values pass through unchanged. maxLines, with its
 * lowest bit set, becomes the change mask given through w0.r_2.K, and overflow is passed as the
 * final int argument.
 */
package app.ui;

import java.util.List;

public final class ProgressTextContent implements kotlin.jvm.functions.Function2 {
    public final List items;

    public final String text;

    public final float textSize;

    public final boolean bold;

    public final long textColor;

    public final String fontFamily;

    public final float letterSpacing;

    public final boolean underline;

    public final float lineHeight;

    public final int maxLines;

    public final int overflow;


    public ProgressTextContent(List list, String str, float f, boolean z, long j, String str2, float f2, boolean z2, float f3, int i, int i2) {
        float spacing = Dimensions.getSpacing();
        this.items = list;
        this.text = str;
        this.textSize = f;
        this.bold = z;
        this.textColor = j;
        this.fontFamily = str2;
        this.letterSpacing = f2;
        this.underline = z2;
        this.lineHeight = f3;
        this.maxLines = i;
        this.overflow = i2;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        float spacing = Dimensions.getSpacing();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Before this call the second invoke argument is only cast and null-checked, so a null or
        // non-Integer value throws instead of drawing.
        AnswerViews.showRouteMap(this.items, this.text, this.textSize, this.bold, this.textColor, this.fontFamily, this.letterSpacing, this.underline, this.lineHeight, composer, w0.r_2.K(this.maxLines | 1), this.overflow);
        return kotlin.Unit.INSTANCE;
    }
}
