/*
 * Recomposition callback that redraws one of two composable action rows with the same three
 * captured click callbacks, chosen by the variant fixed at construction. The runtime's change
 * argument is unboxed but does not shape the flags: both branches pass w0.r_2.K(1).
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.ChatComponents;
import app.ui.ProviderSetupKt;

public final class ActionRowRecompose implements Function2 {
    public final int variant;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;

    public ActionRowRecompose(Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int mask, int variant) {
        this.variant = variant;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // Variant 0 draws ProviderSetupKt.chatGptStatus. Every other value, not just 1, falls to
        // ChatComponents.ActionButtons, so a new row type needs its own case above the default.
        switch (variant) {
            case 0:
                {
                    int updatedFlags = w0.r_2.K(1);
                    ProviderSetupKt.chatGptStatus(this.onPrimary, this.onSecondary, this.onTertiary, composer, updatedFlags);
                    break;
                }
            default:
                {
                    int updatedFlags = w0.r_2.K(1);
                    ChatComponents.ActionButtons(this.onPrimary, this.onSecondary, this.onTertiary, composer, updatedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
