/*
 * Click handler for a button that either starts a press animation or runs the click at once.
 * ButtonKt.shouldAnimate decides from the enabled, focused and role states and the direction. When
 * it returns true, ButtonKt.animate receives the scope and all the states. Otherwise the lambda
 * held in onClickState runs directly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class RippleAction implements Function0 {
    public final int direction;
    public final MutableState onClickState;
    public final MutableState enabledState;
    public final MutableState focusedState;
    public final MutableState roleState;
    public final CoroutineScope scope;
    public final MutableState shapeState;
    public final MutableState pressState;
    public final MutableState rippleState;

    public RippleAction(int direction, MutableState onClickState, MutableState enabledState, MutableState focusedState, MutableState roleState, CoroutineScope scope, MutableState shapeState, MutableState pressState, MutableState rippleState) {
        this.direction = direction;
        this.onClickState = onClickState;
        this.enabledState = enabledState;
        this.focusedState = focusedState;
        this.roleState = roleState;
        this.scope = scope;
        this.shapeState = shapeState;
        this.pressState = pressState;
        this.rippleState = rippleState;
    }

    @Override
    public final Object invoke() {
        MutableState enabledState = this.enabledState;
        MutableState focusedState = this.focusedState;
        MutableState roleState = this.roleState;
        boolean animate = ButtonKt.shouldAnimate(enabledState, focusedState, roleState, direction);
        MutableState onClickState = this.onClickState;
        if (animate) {
            // The same onClickState is handed to animate here instead of being invoked.
            ButtonKt.animate(scope, shapeState, this.pressState, enabledState, rippleState, focusedState, roleState, onClickState, 1, 0.0F);
        } else {
            ((Function0) onClickState.getValue()).invoke();
        }
        return Unit.INSTANCE;
    }
}
