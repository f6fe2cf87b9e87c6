/*
 * No-argument action that hands its captured coroutine scope, mutable state, Animatable,
 * SpringSpec and action to ComponentsKt.launchOnce. The kind 0 branch and the default branch make
 * the identical call, so kind has no effect on what runs, and the result is Unit.
 */
package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.SpringSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class ModeSwitchAction implements Function0 {
    public final int kind;
    public final Function0 $action;
    public final CoroutineScope $activity;
    public final MutableState $composer;
    public final Animatable $config;
    public final SpringSpec $session;

    /**
     * The trailing int becomes kind; the other arguments are passed to launchOnce in the order
     * scope, state, Animatable, spec, action.
     */
    public ModeSwitchAction(Function0 function0, CoroutineScope coroutineScope, MutableState mutableState, Animatable animatedFloat, SpringSpec screenSession, int i) {
        this.kind = i;
        this.$action = function0;
        this.$activity = coroutineScope;
        this.$composer = mutableState;
        this.$config = animatedFloat;
        this.$session = screenSession;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ComponentsKt.launchOnce(this.$activity, this.$composer, this.$config, this.$session, this.$action);
                break;
            default:
                ComponentsKt.launchOnce(this.$activity, this.$composer, this.$config, this.$session, this.$action);
                break;
        }
        return Unit.INSTANCE;
    }
}
