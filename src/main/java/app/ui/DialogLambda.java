/*
 * Holds the arguments for one of two composable calls and replays the call when invoked with a
 * Composer and flags: case 0 shows ExampleBlock and any other value shows ReplayDialog. items and
 * state change type with the case. Case 0 stores a JsonObject and a FeedbackResult, and the other
 * case a List and a Function1. Each constructor therefore fixes caseIndex to match the casts in
 * invoke.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonObject;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlinx.serialization.json.JsonObject;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import w0.r_2;
import androidx.compose.runtime.Composer;

public final class DialogLambda implements Function2 {
    public final Object items;
    public final Object state;
    public final int index;
    public final int count;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Fixed by the constructor used: 1 for the list form, 0 for the JsonObject form. The trailing
     * int parameter is ignored.
     */
    public final int caseIndex;

    public DialogLambda(int index, int count, List list, boolean z, Function1 callback, Function0 function0, int i) {
        this.caseIndex = 1;
        this.index = index;
        this.count = count;
        this.items = list;
        this.enabled = z;
        this.state = callback;
        this.onClick = function0;
    }

    @Override // p8.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The caller's flags are only null-checked; each branch passes its own fixed value
                // through updateChangedFlags instead.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                QuizViewKt.ExampleBlock((JsonObject) this.items, (FeedbackResult) this.state, this.onClick, this.enabled, this.index, this.count, composer, updateChangedFlags);
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(196609);
                // index and count go first here, but appear after the callback in the ExampleBlock
                // call.
                AnswerViews.ReplayDialog(this.index, this.count, (List) this.items, this.enabled, (Function1) this.state, this.onClick, composer2, updateChangedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public DialogLambda(JsonObject jsonObject, FeedbackResult feedbackResult, Function0 function0, boolean z, int index, int count, int i) {
        this.caseIndex = 0;
        this.items = jsonObject;
        this.state = feedbackResult;
        this.onClick = function0;
        this.enabled = z;
        this.index = index;
        this.count = count;
    }
}
