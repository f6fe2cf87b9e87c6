/*
 * Recomposition callback that redraws QuizViewKt.QuizCard with the captured title, subtitle,
 * selected flag, click and action callbacks, label and composable content.
 */
package app;

import app.ui.QuizViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class QuizRecompose implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final Function0 onClick;
    public final String label;
    public final Function0 onAction;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    /**
     * These are the two flag words of the original call. Only changedFlags gets bit 1 set and goes
     * through w0.r_2.K.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public QuizRecompose(String title, String subtitle, boolean selected, Function0 onClick, String label, Function0 onAction, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.onAction = onAction;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        int updatedFlags = w0.r_2.K(this.changedFlags | 1);
        // defaultFlags reaches QuizCard unchanged as the last argument. For example, defaultFlags
        // 0 stays 0 while changedFlags 8 becomes K(9).
        QuizViewKt.QuizCard(this.title, this.subtitle, this.selected, this.onClick, this.label, this.onAction, this.content, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
