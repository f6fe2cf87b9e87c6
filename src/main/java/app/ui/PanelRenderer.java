/*
 * Replays one of two drawing calls with a stored long: type 0 calls LexiLogo.drawLogo with a
 * Modifier, and type 1 calls BoardKt.Label with a String. The header field holds whichever of
 * those the constructor received, and invoke casts it back by type.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class PanelRenderer implements Function2 {
    public final long $size;
    public final int loaded;
    public final Object header;
    public final int type_0;
    public final int persist;

    @Override
    public final Object invoke(Object p1, Object rendered) {
        switch (this.type_0) {
            case 0: {
                Modifier modifier = (Modifier) this.header;
                ((Integer) rendered).intValue();
                // persist, with its lowest bit set, goes through w0.r_2.K, while loaded is passed
                // separately as the last argument.
                int flags = w0.r_2.K(this.persist | 1);
                LexiLogo.drawLogo(this.$size, modifier, (Composer) p1, flags, this.loaded);
                break;
            }
            default: {
                String text = (String) this.header;
                ((Integer) rendered).intValue();
                int flags = w0.r_2.K(this.persist | 1);
                BoardKt.Label(text, this.$size, (Composer) p1, flags, this.loaded);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets type 0, so header must be a Modifier.
     */
    public PanelRenderer(long stepIndex, Modifier audio, int flags, int count) {
        this.type_0 = 0;
        this.$size = stepIndex;
        this.header = audio;
        this.persist = flags;
        this.loaded = count;
    }

    /**
     * Sets type 1, so header holds the text for Label.
     */
    public PanelRenderer(long stepIndex, String wordText, int flags, int count) {
        this.type_0 = 1;
        this.header = wordText;
        this.$size = stepIndex;
        this.persist = flags;
        this.loaded = count;
    }
}
