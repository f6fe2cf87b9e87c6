/*
 * Compose lambda object that renders SetupScreensKt.flagIcon from a stored string and float size.
 */
package app.ui;

public final class TextComposer implements kotlin.jvm.functions.Function2 {
    public final String tint;
    public final float $size;
    public final int flags;

    public TextComposer(String str, float f, int i) {
        this.tint = str;
        this.$size = f;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit of flags is forced on before w0.r_2.K, and the trailing 0 is always passed
        // as the last argument.
        int changed = w0.r_2.K(this.flags | 1);
        SetupScreensKt.flagIcon(this.tint, this.$size, composer, changed, 0);
        return kotlin.Unit.INSTANCE;
    }
}
