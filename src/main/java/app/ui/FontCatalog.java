/*
 * Defines three FontEntry constants, Nunito, Caveat and Roboto Mono, in the static initializer
 * when the class loads. Each gets a name, a weight list, a second weight list and a font family
 * read from a field of a3.j_2. monoFontSpec exposes the Roboto Mono entry's family.
 */
package app.ui;

import java.util.List;

public abstract class FontCatalog {

    public static final FontEntry NUNITO_FONT;
    public static final FontEntry CAVEAT_FONT;
    public static final FontEntry ROBOTO_MONO_FONT;

    static {
        // weights receives 400, 500, 600, 700, 800 and 900 for Nunito, and boldWeights receives
        // 400 and 700 as Nunito's second list.
        Integer[] boldWeights = new Integer[2];
        Integer[] weights = new Integer[6];
        Integer regular = 400;
        weights[0] = regular;
        // medium is taken from the array slot so the same 500 can be reused in the mono list
        // below.
        Integer medium = weights[1] = 500;
        weights[2] = 600;
        Integer bold = 700;
        weights[3] = bold;
        weights[4] = 800;
        weights[5] = 900;
        boldWeights[0] = regular;
        boldWeights[1] = bold;
        List availableWeights = a.a_2.G(weights);
        List availableBoldWeights = a.a_2.G(boldWeights);
        androidx.compose.ui.text.font.SystemFontFamily nunitoFamily = a3.j_2.h;
        NUNITO_FONT = new FontEntry("Nunito", availableWeights, availableBoldWeights, nunitoFamily);
        // Caveat gets only weight 700, with b8.w_2.h as its second list.
        List caveatWeights = a.a_2.F(bold);
        androidx.compose.ui.text.font.GenericFontFamily caveatFamily = a3.j_2.j;
        java.util.List emptyList = b8.w_2.h;
        CAVEAT_FONT = new FontEntry("Caveat", caveatWeights, emptyList, caveatFamily);
        a.a_2.F(regular);
        w0.r_2.y(null);
        // Roboto Mono gets 400 and 500 and shares b8.w_2.h with Caveat as its second list.
        List monoWeights = a.a_2.G(new Integer[]{regular, medium});
        androidx.compose.ui.text.font.GenericFontFamily monoFamily = a3.j_2.i;
        ROBOTO_MONO_FONT = new FontEntry("Roboto Mono", monoWeights, emptyList, monoFamily);
    }

    /**
     * Returns whatever getFontSpecifier gives for the Roboto Mono entry, which is fixed once the
     * class has loaded.
     */
    public static final androidx.compose.ui.text.font.FontFamily monoFontSpec() {
        return ROBOTO_MONO_FONT.getFontSpecifier();
    }
}
