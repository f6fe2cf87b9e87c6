package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action; only kind 0 first logs a "login" analytics event. Every other kind just
 * invokes the action.
 */
public final class SwitchableAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public SwitchableAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Analytics.logEvent("login");
                    action.invoke();
                    break;
                }
            case 1:
                {
                    action.invoke();
                    break;
                }
            case 2:
                {
                    action.invoke();
                    break;
                }
            case 3:
                {
                    action.invoke();
                    break;
                }
            default:
                {
                    action.invoke();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
