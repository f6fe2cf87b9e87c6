package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Five map/bubble composables picked by kind; kind 4 and above all take the default branch.
 */
public final class RoutineContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final DayUiState bubbleState;
    public final MapController controller;

    public RoutineContent(MapController controller, DayUiState bubbleState, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.bubbleState = bubbleState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changedFlags = (Integer) o1;
        switch (kind) {
            case 0:
                {
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                        AnswerViews.showBubble(this.bubbleState, this.controller, false, composerImpl, 384);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                        MapController controller = this.controller;
                        // Each action is cached in its own composer slot, read in call order, so
                        // the Q()/m0 pairs must stay in this order.
                        boolean controllerChanged = composerImpl.changedInstance(controller);
                        DayUiState bubbleState = this.bubbleState;
                        boolean firstInvalid = controllerChanged | composerImpl.changed(bubbleState);
                        Object firstAction = composerImpl.rememberedValue();
                        Object empty = w0.l_2.a;
                        if (firstInvalid || firstAction == empty) {
                            // The two actions are told apart only by the int tag; both are rebuilt
                            // when either the controller or the bubble state changes.
                            firstAction = new MapControllerAction(controller, bubbleState, 0);
                            composerImpl.updateRememberedValue(firstAction);
                        }
                        Function0 first = (Function0) firstAction;
                        boolean secondInvalid = composerImpl.changedInstance(controller) | composerImpl.changed(bubbleState);
                        Object secondAction = composerImpl.rememberedValue();
                        if (secondInvalid || secondAction == empty) {
                            secondAction = new MapControllerAction(controller, bubbleState, 1);
                            composerImpl.updateRememberedValue(secondAction);
                        }
                        AnswerViews.ActionButtonPair(first, (Function0) secondAction, null, composerImpl, 0, 4);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                        DayUiState bubbleState = this.bubbleState;
                        // Reading expanded here subscribes this scope, so toggling it recomposes
                        // the controls.
                        boolean expanded = (Boolean) bubbleState.editable.getValue();
                        Function0 onReset = this.controller.getOnReset();
                        boolean firstInvalid = composerImpl.changed(bubbleState);
                        Object firstAction = composerImpl.rememberedValue();
                        Object empty = w0.l_2.a;
                        if (firstInvalid || firstAction == empty) {
                            // Tags 4 and 5 pick which BubbleStateAction behaviour each button
                            // gets.
                            firstAction = new app.BubbleAction(bubbleState, 4);
                            composerImpl.updateRememberedValue(firstAction);
                        }
                        Function0 first = (Function0) firstAction;
                        boolean secondInvalid = composerImpl.changed(bubbleState);
                        Object secondAction = composerImpl.rememberedValue();
                        if (secondInvalid || secondAction == empty) {
                            secondAction = new app.BubbleAction(bubbleState, 5);
                            composerImpl.updateRememberedValue(secondAction);
                        }
                        AnswerViews.ToggleControls(expanded, onReset, first, (Function0) secondAction, null, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                        MapController controller = this.controller;
                        DayState viewState = controller.getState();
                        Day selection = controller.selectedDay();
                        float offset = this.bubbleState.getWidth().getFloatValue();
                        boolean controllerChanged = composerImpl.changedInstance(controller);
                        Object callback = composerImpl.rememberedValue();
                        if (controllerChanged || callback == w0.l_2.a) {
                            callback = new MapControllerCallback(controller, 0);
                            composerImpl.updateRememberedValue(callback);
                        }
                        // Animation spec: 620 ms with no delay and the standard easing. The
                        // trailing 16 tells AnimatedPanel the null modifier argument is defaulted.
                        AnswerViews.AnimatedPanel(viewState, selection, offset, (kotlin.jvm.functions.Function2) callback, null, r.d_2.p(620, 0, Easings.standard, 2), composerImpl, 196608, 16);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                        float offset = this.bubbleState.getWidth().getFloatValue();
                        MapController controller = this.controller;
                        // The slider is rebuilt from the current scale on every pass; the setter
                        // only writes back into the controller.
                        float scale = controller.view.currentStyle().scale;
                        boolean setterInvalid = composerImpl.changedInstance(controller);
                        Object setter = composerImpl.rememberedValue();
                        Object empty = w0.l_2.a;
                        if (setterInvalid || setter == empty) {
                            setter = new MapControllerSetter(controller, 0);
                            composerImpl.updateRememberedValue(setter);
                        }
                        kotlin.jvm.functions.Function1 onScaleChange = (kotlin.jvm.functions.Function1) setter;
                        boolean firstInvalid = composerImpl.changedInstance(controller);
                        Object firstCommand = composerImpl.rememberedValue();
                        if (firstInvalid || firstCommand == empty) {
                            firstCommand = new MapControllerCommand(controller, 2);
                            composerImpl.updateRememberedValue(firstCommand);
                        }
                        Function0 first = (Function0) firstCommand;
                        boolean secondInvalid = composerImpl.changedInstance(controller);
                        Object secondCommand = composerImpl.rememberedValue();
                        if (secondInvalid || secondCommand == empty) {
                            secondCommand = new MapControllerCommand(controller, 3);
                            composerImpl.updateRememberedValue(secondCommand);
                        }
                        // The trailing 64 marks the null modifier as defaulted.
                        AnswerViews.zoomControls(offset, scale, true, onScaleChange, first, (Function0) secondCommand, null, composerImpl, 384, 64);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Same fields as the other constructor with the parameter order swapped; the kind meaning does
     * not change.
     */
    public RoutineContent(DayUiState bubbleState, MapController controller, int kind) {
        this.kind = kind;
        this.bubbleState = bubbleState;
        this.controller = controller;
    }
}
