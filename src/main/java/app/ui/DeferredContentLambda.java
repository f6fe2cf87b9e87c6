/*
 * Holds one row's title, subtitle, enabled flag, width, height, modifier and click callback and
 * composes a row from them with the Composer passed to invoke. The kind field picks the target: 0
 * selects PracticeSettings.practiceRow and any other value SettingsComposablesKt.settingsRow. Both
 * paths set the lowest bit of the stored $changed before passing it through updateChangedFlags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeferredContentLambda implements Function2 {
    public final int kind;
    public final int $changed;
    public final boolean $enabled;
    public final int $height;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final String $subtitle;
    public final String $title;
    public final int $width;

    /**
     * The last int is the kind selector and the one before it the stored change flags; for example
     * a kind of 3 still composes settingsRow.
     */
    public DeferredContentLambda(String str, String str2, boolean z, int i, int i2, Modifier modifier, Function1 callback, int i3, int i4) {
        this.kind = i4;
        this.$title = str;
        this.$subtitle = str2;
        this.$enabled = z;
        this.$width = i;
        this.$height = i2;
        this.$modifier = modifier;
        this.$onClick = callback;
        this.$changed = i3;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                PracticeSettings.practiceRow(this.$title, this.$subtitle, this.$enabled, this.$width, this.$height, this.$modifier, this.$onClick, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                SettingsComposablesKt.settingsRow(this.$title, this.$subtitle, this.$enabled, this.$width, this.$height, this.$modifier, this.$onClick, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
