/*
 * Routes one callback argument into a NavigationState, and the kind fixed at construction chooses
 * the action. Kinds 0 and 1 both set a CameraPose selection, kind 2 navigates by an integer topic,
 * and every other kind opens a Tier dialog.
 */
package app.ui;

public final class EventForwarder implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public final NavigationState viewModel;


    public EventForwarder(NavigationState navigationState, int i) {
        this.kind = i;
        this.viewModel = navigationState;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.setSelection((CameraPose) obj);
                break;
            case 1:
                this.viewModel.setSelection((CameraPose) obj);
                break;
            case 2:
                int iIntValue = (Integer) obj;
                NavigationState navigationState = this.viewModel;
                // The loading flag is cleared before the target is selected, so argument 4 clears
                // it and then selects a ToGalaxyEvent with topic 4.
                navigationState.getLoadingFlag().setValue(Boolean.FALSE);
                navigationState.selectTarget(new ToGalaxyEvent(iIntValue));
                break;
            default:
                this.viewModel.setDialog((Tier) obj);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
