package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * Small actions on one state holder, picked by kind. Each kind expects a different value type in
 * state, so the constructor's kind must match what state holds.
 */
public final class StateActions implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public StateActions(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.MutableState state = this.state;
                    // Throws if the state holds null, because of the unboxing cast.
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            case 1:
                {
                    ((Function0) this.state.getValue()).invoke();
                    break;
                }
            case 2:
                this.state.setValue(null);
                break;
            case 3:
                this.state.setValue(Boolean.TRUE);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                {
                    ((Function0) this.state.getValue()).invoke();
                    break;
                }
            case 6:
                {
                    // Kinds 6 and up return the stored value instead of Unit, and throw when it is
                    // still null.
                    LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
                    if (value == null) {
                        y.a_2.d("Required value was null.");
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    return value;
                }
            case 7:
                {
                    LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
                    if (value == null) {
                        y.a_2.d("Required value was null.");
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    return value;
                }
            default:
                {
                    LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
                    if (value == null) {
                        y.a_2.d("Required value was null.");
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    return value;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
