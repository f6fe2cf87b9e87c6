/*
 * Delays a call to DayScaffold.renderQuestion for an ItemTest until a composer is given, passing
 * the stored index with its low bit set as the change value.
 */
package app.ui;

public final class DispatchLambda2 implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final int kind;
    public final ItemTest uiState;

    public DispatchLambda2(ItemTest uiState, int index, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Each of the four branches makes the same renderQuestion call, so the result does not
        // depend on kind; index 0 gives w0.r_2.K(1) and index 6 gives w0.r_2.K(7).
        switch (this.kind) {
            case 0:
                changed = w0.r_2.K(this.index | 1);
                DayScaffold.renderQuestion(this.uiState, composer, changed);
                break;
            case 1:
                changed = w0.r_2.K(this.index | 1);
                DayScaffold.renderQuestion(this.uiState, composer, changed);
                break;
            case 2:
                changed = w0.r_2.K(this.index | 1);
                DayScaffold.renderQuestion(this.uiState, composer, changed);
                break;
            default:
                changed = w0.r_2.K(this.index | 1);
                DayScaffold.renderQuestion(this.uiState, composer, changed);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
