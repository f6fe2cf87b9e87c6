/*
 * Flow collector that turns each emitted LiteRT-LM Message into a single string built from its
 * text parts and hands that string to onText. Before doing any work it checks that the owning
 * coroutine scope is still active, so cancelling the scope stops collection at the next message.
 */
package app;

import com.google.ai.edge.litertlm.Content;
import com.google.ai.edge.litertlm.Message;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class MessageTextCollector implements FlowCollector {
    public final CoroutineScope scope;
    public final Function1 onText;

    public MessageTextCollector(CoroutineScope scope, Function1 onText) {
        this.scope = scope;
        this.onText = onText;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Message message = (Message) value;
        // ensureActive throws CancellationException if the scope's job is cancelled, which ends
        // emit before onText runs.
        kotlinx.coroutines.JobKt.ensureActive(this.scope.getCoroutineContext());
        Iterable contents = message.getContents().getContents();
        ArrayList list = new ArrayList<>();
        // Keep only the text parts of the message
        for (Object content : contents) {
            if (content instanceof Content.Text) {
                list.add(content);
            }
        }
        // Parts are joined with an empty separator, prefix and postfix and no length limit, and
        // each part is rendered by UiCallbackLambda(27). A message with no text parts gives an
        // empty string, which is still passed to onText.
        String text = kotlin.collections.CollectionsKt.joinToString(list, "", "", "", -1, "...", (Function1) new app.ui.UiCallbackLambda(27));
        this.onText.invoke(text);
        return Unit.INSTANCE;
    }
}
