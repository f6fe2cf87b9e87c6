/*
 * Replays AnswerViews.drawDay with a stored Day, DayRect, alpha, content lambda, Modifier and
 * AnimationSpec. persist holds the changed bits, which are ORed with 1 and passed through
 * w0.r_2.K, and loaded is passed as the last argument. The Integer argument is unboxed but
 * otherwise unused.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class Toolbar implements Function2 {
    public final Day header;
    public final DayRect style;
    public final float alpha;
    public final Function2 content;
    public final Modifier model;
    public final androidx.compose.animation.core.AnimationSpec scroll;
    public final int loaded;
    public final int persist;

    @Override
    public final Object invoke(Object p1, Object rendered) {
        ((Integer) rendered).intValue();
        int flags = w0.r_2.K(this.persist | 1);
        AnswerViews.drawDay(this.header, this.style, this.alpha, this.content, this.model, this.scroll, (Composer) p1, flags, this.loaded);
        return Unit.INSTANCE;
    }

    /**
     * flags goes to persist and count goes to loaded, so the two int parameters are not stored in
     * declaration order.
     */
    public Toolbar(Day chrome, DayRect style, float alpha, Function2 builder, Modifier modifier, androidx.compose.animation.core.AnimationSpec scrollState, int flags, int count) {
        this.header = chrome;
        this.style = style;
        this.alpha = alpha;
        this.content = builder;
        this.model = modifier;
        this.scroll = scrollState;
        this.persist = flags;
        this.loaded = count;
    }
}
