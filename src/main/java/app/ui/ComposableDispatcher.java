package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import kotlinx.serialization.json.JsonObject;

/**
 * Shared adapter for three composables picked by kind. The Object fields get cast back to the
 * types each constructor stored, so the kind must match the constructor used.
 */
public final class ComposableDispatcher implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object subject;
    public final boolean toggle;
    public final Object target;
    public final Object handler;
    public final Object extra;
    public final int value;
    public final int mask;

    public ComposableDispatcher(ChatViewModel subject, kotlin.jvm.functions.Function1 handler, Modifier target, boolean toggle, List extra, int value, int mask) {
        kind = 0;
        this.subject = subject;
        this.handler = handler;
        this.target = target;
        this.toggle = toggle;
        this.extra = extra;
        this.value = value;
        this.mask = mask;
    }

    /**
     * In this form, mask holds the changed flags and value is an ordinary argument, the reverse of
     * the other two constructors.
     */
    public ComposableDispatcher(JsonObject subject, List target, int value, boolean toggle, ClassFeedback extra, kotlin.jvm.functions.Function1 handler, int mask) {
        kind = 1;
        this.subject = subject;
        this.target = target;
        this.value = value;
        this.toggle = toggle;
        this.extra = extra;
        this.handler = handler;
        this.mask = mask;
    }

    public ComposableDispatcher(String subject, boolean toggle, Modifier target, String handler, Function0 extra, int value, int mask) {
        kind = 2;
        this.subject = subject;
        this.toggle = toggle;
        this.target = target;
        this.handler = handler;
        this.extra = extra;
        this.value = value;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    ChatViewModel viewModel = (ChatViewModel) this.subject;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.handler;
                    Modifier modifier = (Modifier) this.target;
                    List items = (List) this.extra;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).getClass();
                    // OR with 1 forces the call to run; value carries the original changed flags
                    // and mask is passed on as the defaults mask.
                    int changedFlags = w0.r_2.K(this.value | 1);
                    ChatHistoryKt.HistoryContent(viewModel, callback, modifier, toggle, items, composer, changedFlags, mask);
                    break;
                }
            case 1:
                {
                    JsonObject gap = (JsonObject) this.subject;
                    ClassFeedback feedback = (ClassFeedback) this.extra;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.handler;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).getClass();
                    // The forced flags come from mask here, because value is GapPanel's own
                    // integer argument.
                    int changedFlags = w0.r_2.K(mask | 1);
                    QuizViewKt.GapPanel(gap, (List) this.target, this.value, toggle, feedback, callback, composer, changedFlags);
                    break;
                }
            default:
                {
                    String text = (String) this.subject;
                    Modifier modifier = (Modifier) this.target;
                    String label = (String) this.handler;
                    Function0 onClick = (Function0) this.extra;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).getClass();
                    int changedFlags = w0.r_2.K(this.value | 1);
                    ComponentsKt.labeledButton(text, toggle, modifier, label, onClick, composer, changedFlags, mask);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
