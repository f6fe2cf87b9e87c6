package app.ui;

import animation.AnimatedFloat;
import animation.ScreenSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

/**
 * Both kinds make the same launchOnce call. kind only keeps instances distinguishable.
 */
public final class ModeSwitchAction implements Function0 {
    public final int kind;
    public final Function0 $action;
    public final CoroutineScope $activity;
    public final MutableState $composer;
    public final AnimatedFloat $config;
    public final ScreenSession $session;

    public ModeSwitchAction(Function0 function0, CoroutineScope coroutineScope, MutableState mutableState, AnimatedFloat animatedFloat, ScreenSession screenSession, int i) {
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
                SetupScreensKt.launchOnce(this.$activity, this.$composer, this.$config, this.$session, this.$action);
                break;
            default:
                SetupScreensKt.launchOnce(this.$activity, this.$composer, this.$config, this.$session, this.$action);
                break;
        }
        return Unit.INSTANCE;
    }
}
