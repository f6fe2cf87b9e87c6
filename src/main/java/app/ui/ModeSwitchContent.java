/*
 * Draws one of two composables with the stored enabled flag. Mode 0 draws BoardKt.StarIcon, and
 * any other mode calls ThemedSectionSupport.renderThemedSection with the mask built from 7.
 */
package app.ui;

public final class ModeSwitchContent implements kotlin.jvm.functions.Function2 {

    public final int mode;
    public final boolean enabled;


    public ModeSwitchContent(int i, int i2, boolean z) {
        this.mode = i2;
        this.enabled = z;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Mode 1, higher modes and negative values all reach renderThemedSection, so only 0
        // selects the star icon.
        switch (mode) {
            case 0:
                BoardKt.StarIcon(this.enabled, composer, w0.r_2.K(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ThemedSectionSupport.renderThemedSection(this.enabled, composer, w0.r_2.K(7));
                return kotlin.Unit.INSTANCE;
            default:
                ThemedSectionSupport.renderThemedSection(this.enabled, composer, w0.r_2.K(7));
                return kotlin.Unit.INSTANCE;
        }
    }
}
