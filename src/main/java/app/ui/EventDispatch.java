/*
 * No-argument callback that passes a stored DayUiState to onAction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatch implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final DayUiState event;

    public EventDispatch(Function1 onAction, DayUiState event, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Every kind value reaches the same call, so the event is delivered the same way whatever
        // kind was given.
        switch (kind) {
            case 0:
                {
                    onAction.invoke(event);
                    break;
                }
            default:
                {
                    onAction.invoke(event);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
