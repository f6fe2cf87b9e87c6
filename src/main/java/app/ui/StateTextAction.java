/*
 * No-argument action that submits the DayState's primaryText to a TextSink.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateTextAction implements Function0 {
    public final int kind;
    public final TextSink sink;
    public final DayState state;

    public StateTextAction(TextSink sink, DayState state, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every branch reads primaryText at the moment of the call, so the text sent is the
        // current one rather than the one present when the action was built. kind does not change
        // the outcome.
        switch (kind) {
            case 0:
                {
                    String text = state.primaryText;
                    sink.submit(text);
                    break;
                }
            case 1:
                {
                    String text = state.primaryText;
                    sink.submit(text);
                    break;
                }
            default:
                {
                    String text = state.primaryText;
                    sink.submit(text);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
