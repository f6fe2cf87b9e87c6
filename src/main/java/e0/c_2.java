/*
 * Zero-argument callback whose body depends on h. Kind 0 calls the stored one-argument function
 * with the negated flag. Kind 1 emits Unit on a text field node's stylus handwriting trigger when
 * the flag is set. Any other kind acts on a NavigationState: it enters the board when the flag is
 * set and otherwise toggles the Plan dialog.
 */
package e0;

import kotlin.Unit;

import app.ui.NavigationState;
import app.ui.Tier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

// Several no-argument lambdas sharing one class; h picks the body.
public final class c_2 implements Function0 {
    /**
     * This constructor always selects kind 0.
     */
    public c_2(final Function1 callback, final boolean checked) {
        this.h = 0;
        this.j = callback;
        this.i = checked;
    }

    /**
     * The general constructor takes the kind first, and the target goes into j whatever its type.
     * The cast in invoke must match the chosen kind.
     */
    public c_2(final int kind, final Object target, final boolean flag) {
        this.h = kind;
        this.i = flag;
        this.j = target;
    }

    public final Object j;
    public final boolean i;
    public final int h;

    @Override
    public final Object invoke() {
        switch (this.h) {
            case 1: {
                final Unit unit = Unit.INSTANCE;
                if (this.i) {
                    final MutableSharedFlow pending = ((androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode) this.j).getStylusHandwritingTrigger();
                    // A null trigger skips the emission. tryEmit never suspends: if the flow
                    // cannot take the value it returns false and the signal is dropped.
                    if (pending != null) {
                        ((MutableSharedFlow) pending).tryEmit(unit);
                    }
                }
                return unit;
            }

            default: {
                final NavigationState state = (NavigationState) this.j;
                if (this.i) {
                    state.enterBoard();
                } else {
                    // With the dialog set to Plan it becomes null. With null or any other tier it
                    // becomes Plan, so repeated calls alternate.
                    if (state.getDialog() == Tier.Plan) {
                        state.setDialog(null);
                    } else {
                        state.setDialog(Tier.Plan);
                    }
                }
                return Unit.INSTANCE;
            }

            case 0: {
                // reports the flipped toggle state
                ((Function1) this.j).invoke(!this.i);
                return Unit.INSTANCE;
            }
        }
    }
}
