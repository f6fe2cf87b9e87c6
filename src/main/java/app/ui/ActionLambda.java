/*
 * Runs one of several navigation, dialog or loading actions on a shared NavigationState, chosen by
 * the kind fixed at construction. invoke returns Unit for every kind except 1 and 2, which return
 * the current selection.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final NavigationState viewModel;

    public ActionLambda(NavigationState navState, int kind) {
        this.kind = kind;
        this.viewModel = navState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        NavigationState navState = this.viewModel;
        switch (this.kind) {
            case 0: {
                int current = navState.pageIndex.getIntValue();
                int animation = CosmosScreen.DEFAULT_INDEX;
                // Cycles the page through 0, 1 and 2: from page 2, (2 + 1) % 3 gives 0.
                int target = (current + 1) % 3;
                navState.pageIndex.setIntValue(target);
                break;
            }
            case 1:
                // Returns the selection cast to CameraPose instead of Unit; the cast throws
                // ClassCastException if the value has another type.
                return (CameraPose) navState.getSelection().getValue();
            case 2:
                return (CameraPose) navState.getSelection().getValue();
            case 3:
                navState.getClass();
                // The query is emptied and editing cleared before the screen switches to Board, so
                // the board opens without a leftover query.
                navState.getQuery().setValue("");
                navState.clearEditing();
                navState.setScreen(ScreenRoute.Board);
                break;
            case 4:
                navState.setScreen(ScreenRoute.Boards);
                break;
            case 5:
                navState.setActiveDialog(null);
                break;
            case 6:
                navState.setActiveDialog(null);
                break;
            case 7:
                navState.enterBoard();
                break;
            case 8:
                navState.navigateBack();
                break;
            case 9:
                navState.setScreen(ScreenRoute.Boards);
                break;
            case 10:
                navState.setActiveDialog(null);
                break;
            default: {
                // Any kind outside 0–10 flips the loading flag: when isLoading() is false it is
                // set to true, and the reverse.
                boolean toggled = !navState.isLoading();
                navState.getLoadingFlag().setValue(toggled);
                break;
            }
        }
        return unit;
    }
}
