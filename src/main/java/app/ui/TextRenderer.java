/*
 * Replays ComponentsKt.iconLabel with a stored icon, text and long. Here loaded holds the changed
 * bits, which are ORed with 1 and passed through w0.r_2.K, and persist is passed as the last
 * argument. This is the reverse of how PanelRenderer uses those two names.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class TextRenderer implements Function2 {
    public final ImageVector style;
    public final String text;
    public final long $size;
    public final int loaded;
    public final int persist;

    @Override
    public final Object invoke(Object p1, Object rendered) {
        ((Integer) rendered).intValue();
        int flags = w0.r_2.K(this.loaded | 1);
        ComponentsKt.iconLabel(this.style, this.text, this.$size, (Composer) p1, flags, this.persist);
        return Unit.INSTANCE;
    }

    public TextRenderer(ImageVector style, String text, long stepIndex, int flags, int count) {
        this.style = style;
        this.text = text;
        this.$size = stepIndex;
        this.loaded = flags;
        this.persist = count;
    }
}
