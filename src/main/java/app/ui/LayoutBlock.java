/*
 * A content lambda that draws QuizViewKt.ExampleBlock for one example in a list. It works out
 * whether a toggle callback is offered and whether this entry is the last one. It checks the
 * changed bits first and skips to the group end when the composer does not need to run it.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonObject;

public final class LayoutBlock implements Function2 {
    public final JsonObject get;
    public final ClassFeedback onToggle_2;
    public final boolean toggle_0;
    public final Function0 onToggle_1;
    public final int sc_3;
    public final int size_2;
    public final int widthPx;
    public final int heightPx;

    @Override
    public final Object invoke(Object p1, Object rendered) {
        Composer composer = (Composer) p1;
        int value = (Integer) rendered;
        // Low two bits equal to 2 make mayChange false; 3 or 0 make it true.
        boolean mayChange = (value & 3) != 2;
        int flags = value & 1;
        androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
        if (impl.shouldExecute(mayChange, flags)) {
            ClassFeedback feedback = this.onToggle_2;
            // The toggle callback is passed only when feedback exists and the toggle flag is set;
            // otherwise ExampleBlock gets null.
            Function0 onToggle = feedback != null && this.toggle_0 ? this.onToggle_1 : null;
            // For example, sc_3 = 2 with size_2 = 3 gives 3 >= 3, so true, while sc_3 = 1 gives
            // false. A size of 0 makes any index of 0 or more count as last.
            boolean isLast = this.sc_3 + 1 >= this.size_2;
            QuizViewKt.ExampleBlock(this.get, feedback, onToggle, isLast, this.widthPx, this.heightPx, impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public LayoutBlock(JsonObject word, ClassFeedback item, boolean feedback, Function0 onSubmitted, int state, int consume, int score, int modifier) {
        this.get = word;
        this.onToggle_2 = item;
        this.toggle_0 = feedback;
        this.onToggle_1 = onSubmitted;
        this.sc_3 = state;
        this.size_2 = consume;
        this.widthPx = score;
        this.heightPx = modifier;
    }
}
