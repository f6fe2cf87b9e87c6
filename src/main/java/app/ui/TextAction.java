/*
 * Composable callback that calls either TextRowKt.setupButton or DayScaffold.showVerdict with the
 * stored text and flag and the given composer.
 */
package app.ui;

public final class TextAction implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String text;
    public final boolean flag;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The constructor decides the branch: (String, boolean, int) sets variant 0 and (boolean,
        // String, int) sets variant 1.
        switch (this.variant) {
            case 0:
                TextRowKt.setupButton(w0.r_2.K(49), this.text, composer, this.flag);
                break;
            default:
                DayScaffold.showVerdict(w0.r_2.K(7), this.text, composer, this.flag);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public TextAction(String str, boolean z, int i) {
        this.variant = 0;
        this.text = str;
        this.flag = z;
    }

    public TextAction(boolean z, String str, int i) {
        this.variant = 1;
        this.flag = z;
        this.text = str;
    }
}
