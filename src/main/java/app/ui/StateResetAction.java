/*
 * Action over two shared Compose states. Each invocation applies one fixed transfer between them,
 * chosen by the mode given at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    // 0 = copy source into target, then set source to Profile
    // 1 = copy source into target
    // other = clear both states
    public final int mode;
    public final androidx.compose.runtime.MutableState source;
    public final androidx.compose.runtime.MutableState target;

    /**
     * Arguments are the source state, the target state, then the mode.
     */
    public StateResetAction(androidx.compose.runtime.MutableState stage, androidx.compose.runtime.MutableState currentStage, int n) {
        this.mode = n;
        this.source = stage;
        this.target = currentStage;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit;

        switch (this.mode) {

            case 0: {
                // The source is read first so the target gets its old value before the source
                // becomes Profile. Reversing these steps would copy Profile instead.
                Object value = this.source.getValue();
                this.target.setValue(value);
                this.source.setValue(DayType.Profile);
                unit = kotlin.Unit.INSTANCE;
                break;
            }

            case 1: {
                Object value = this.source.getValue();
                this.target.setValue(value);
                unit = kotlin.Unit.INSTANCE;
                break;
            }

            default:
                // Both states become null, so anything reading either one must handle null.
                this.source.setValue(null);
                this.target.setValue(null);
                unit = kotlin.Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
