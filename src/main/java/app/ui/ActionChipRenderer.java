/*
 * Stores every argument of one AskComponents.AskBox call and repeats that call when invoked as a
 * two-argument function, so the same box can be composed again with identical inputs. Each invoke
 * uses the Composer given as its first argument; the second argument plays no part. The fields are
 * set once in the constructor and reused on every replay.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionChipRenderer implements Function2 {
    public final int $$default;
    public final int $$dirty;
    public final String $action;
    public final Function0 $combinedLabel$delegate;
    public final Function2 $content;
    public final boolean $enabled;
    public final Function2 $icon;
    public final Function2 $label;
    public final boolean $selected;
    public final Function0 $trend;
    public final Function1 $visible;
    public final Function0 $weeklyVisible;
    public final Modifier $xp;

    /**
     * Parameters do not line up with field names by position: the first callback lands in
     * $visible, the String in $action, and the two trailing ints become $$dirty and $$default.
     */
    public ActionChipRenderer(Function1 callback, Function0 function0, Modifier modifier, String str, boolean z, boolean z2, Function0 function02, Function2 biFunction, Function2 biFunction2, Function2 biFunction3, Function0 function03, int i, int i2) {
        this.$visible = callback;
        this.$trend = function0;
        this.$xp = modifier;
        this.$action = str;
        this.$enabled = z;
        this.$selected = z2;
        this.$weeklyVisible = function02;
        this.$label = biFunction;
        this.$icon = biFunction2;
        this.$content = biFunction3;
        this.$combinedLabel$delegate = function03;
        this.$$dirty = i;
        this.$$default = i2;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit of the stored $$dirty flags and runs them through
        // updateChangedFlags; AskBox then receives these flags, a fixed 0 and $$default after the
        // Composer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        AskComponents.AskBox(this.$visible, this.$trend, this.$xp, this.$action, this.$enabled, this.$selected, this.$weeklyVisible, this.$label, this.$icon, this.$content, this.$combinedLabel$delegate, (Composer) obj, changed, 0, this.$$default);
        return Unit.INSTANCE;
    }
}
