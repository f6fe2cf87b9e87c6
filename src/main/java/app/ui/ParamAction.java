/*
 * Recomposition callback that calls one of two BoardKt composables with a stored Day and showWords
 * flag.
 */
package app.ui;

public final class ParamAction implements kotlin.jvm.functions.Function2 {
    public final Day day;
    public final boolean showWords;
    public final int changed;
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Variants 0 and 1 call WordOverlay, and any other value calls WordHighlights. Each path
        // ORs bit 0 into changed and passes it through w0.r_2.K.
        switch (this.variant) {
            case 0:
                int updatedChanged = w0.r_2.K(this.changed | 1);
                BoardKt.WordOverlay(this.day, this.showWords, (androidx.compose.runtime.Composer) obj, updatedChanged);
                break;
            case 1:
                int updatedChanged2 = w0.r_2.K(this.changed | 1);
                BoardKt.WordOverlay(this.day, this.showWords, (androidx.compose.runtime.Composer) obj, updatedChanged2);
                break;
            default:
                int updatedChanged3 = w0.r_2.K(this.changed | 1);
                BoardKt.WordHighlights(this.day, this.showWords, (androidx.compose.runtime.Composer) obj, updatedChanged3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Argument i is kept as the changed flags. The variant is assigned first and decides the
     * branch when invoke runs.
     */
    public ParamAction(Day day, boolean z, int i, int variant) {
        this.variant = variant;
        this.day = day;
        this.showWords = z;
        this.changed = i;
    }
}
