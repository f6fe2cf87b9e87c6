/*
 * Two-argument function that composes a toggle from a stored enabled flag and click callback,
 * using the Composer given as the first argument. Kind 0 calls ProviderSetupKt.setupAiOptions and
 * any other kind CallbackServer.toggleRow; both set the lowest bit of the stored flags before
 * updateChangedFlags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleRenderer implements Function2 {
    public final int kind;
    public final boolean $enabled;
    public final int $flags;
    public final Function0 $onClick;

    /**
     * Arguments are the enabled flag, the callback, the change flags, then kind.
     */
    public ToggleRenderer(boolean z, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.$enabled = z;
        this.$onClick = function0;
        this.$flags = i;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                ProviderSetupKt.setupAiOptions(this.$enabled, this.$onClick, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                CallbackServer.toggleRow(this.$enabled, this.$onClick, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
