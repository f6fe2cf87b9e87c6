/*
 * Defers a call to one of five composable functions until the Compose runtime invokes it with a
 * Composer and flags. caseIndex picks the target, and the four Object fields are cast back to
 * whatever that target expects. Fields hold whatever each constructor puts in them, whatever their
 * names, so the casts in a case must agree with the constructor that built the object. Every
 * branch passes the stored boolean, and the stored changed flags with bit 0 set, to its callee.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.internal.FunctionBase;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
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

public final class ComposeSwitchLambda implements Function2 {
    public final Object modifier;
    public final Object state;
    public final Object enabled;
    public final Object onDismiss;
    /**
     * The only boolean captured; every case forwards it, whatever the callee names that parameter.
     */
    public final boolean onConfirm;
    public final int caseIndex;
    /**
     * Changed flags captured from the original call, forwarded with bit 0 set when re-invoked.
     */
    public final int changedFlags;

    /**
     * Stores arguments crosswise: the first goes to state, the second to onDismiss, the fourth to
     * enabled and the FunctionBase to modifier. Cases 1 and 2 read their function argument from
     * modifier, which fits this shape.
     */
    public ComposeSwitchLambda(Object modifier, Object state, boolean enabled, Object onDismiss, FunctionBase onConfirm, int changedFlags, int i) {
        this.caseIndex = i;
        this.state = modifier;
        this.onDismiss = state;
        this.onConfirm = enabled;
        this.enabled = onDismiss;
        this.modifier = onConfirm;
        this.changedFlags = changedFlags;
    }

    /**
     * Always case 0: the palette goes in state, and the three callbacks go in onDismiss, enabled
     * and modifier in argument order.
     */
    public ComposeSwitchLambda(Palette palette, Function0 function0, Function0 function02, Function0 function03, boolean z, int i) {
        this.caseIndex = 0;
        this.state = palette;
        this.onDismiss = function0;
        this.enabled = function02;
        this.modifier = function03;
        this.onConfirm = z;
        this.changedFlags = i;
    }

    /**
     * The fifth argument, a Modifier, lands in modifier, where case 3 and the default case read
     * it.
     */
    public ComposeSwitchLambda(Object modifier, boolean enabled, Function0 onDismiss, Function0 onConfirm, Modifier modifier2, int changedFlags, int i) {
        this.caseIndex = i;
        this.state = modifier;
        this.onConfirm = enabled;
        this.onDismiss = onDismiss;
        this.enabled = onConfirm;
        this.modifier = modifier2;
        this.changedFlags = changedFlags;
    }

    @Override // p8.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Palette palette = (Palette) this.state;
                Function0 onDismiss = (Function0) this.onDismiss;
                Function0 onConfirm = (Function0) this.enabled;
                Function0 fun = (Function0) this.modifier;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting bit 0 turns stored flags 6 into 7, for example, before
                // updateChangedFlags. AnimatedIconLambda reads this same low bit as force in its
                // skip test.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AssistantScreenKt.PaletteSwatches(palette, onDismiss, onConfirm, fun, this.onConfirm, composer, updateChangedFlags);
                break;
            }
            case 1: {
                Modifier modifier = (Modifier) this.state;
                Function0 onDismiss2 = (Function0) this.onDismiss;
                Function0 onConfirm2 = (Function0) this.enabled;
                ComposableLambda content = (ComposableLambda) this.modifier;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChatHistoryKt.HistoryPanel(modifier, onDismiss2, this.onConfirm, onConfirm2, content, composer2, updateChangedFlags2);
                break;
            }
            case 2: {
                JsonObject sentence = (JsonObject) this.state;
                FeedbackResult feedback = (FeedbackResult) this.enabled;
                Function1 onFinished = (Function1) this.modifier;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // onDismiss holds a List here, not a callback.
                QuizViewKt.SentencePanel(sentence, (List) this.onDismiss, this.onConfirm, feedback, onFinished, composer3, updateChangedFlags3);
                break;
            }
            case 3: {
                Day day = (Day) this.state;
                Function0 onDismiss3 = (Function0) this.onDismiss;
                Function0 onConfirm3 = (Function0) this.enabled;
                Modifier modifier2 = (Modifier) this.modifier;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AnswerViews.dayActions(day, this.onConfirm, onDismiss3, onConfirm3, modifier2, composer4, updateChangedFlags4);
                break;
            }
            default: {
                String title = (String) this.state;
                Function0 onBack = (Function0) this.onDismiss;
                Function0 onConfirm4 = (Function0) this.enabled;
                Modifier modifier3 = (Modifier) this.modifier;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The unboxing above only fails on a null flags argument, as getClass does in the
                // other cases.
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SetupScreensKt.navBar(title, this.onConfirm, onBack, onConfirm4, modifier3, composer5, updateChangedFlags5);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
