/*
 * Replays AssistantScreenKt.UpdateBanner with a stored text, content callback, float and hover
 * callback. It always uses flags from w0.r_2.K(385) rather than anything passed in.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeyedPanel implements Function2 {
    public final String state;
    public final Function0 content;
    public final float select;
    public final Function1 onHover;

    @Override
    public final Object invoke(Object p1, Object rendered) {
        ((Integer) rendered).intValue();
        int flags = w0.r_2.K(385);
        AssistantScreenKt.UpdateBanner(this.state, this.content, this.select, this.onHover, (Composer) p1, flags);
        return Unit.INSTANCE;
    }

    /**
     * The last int argument is not stored and has no effect on invoke.
     */
    public KeyedPanel(String text, Function0 border, float box, Function1 alpha, int left) {
        this.state = text;
        this.content = border;
        this.select = box;
        this.onHover = alpha;
    }
}
