package app.ui;

import base.Unit;
import functions.BiFunction;
import functions.Callback;
import kotlin.jvm.functions.Function0;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerKt;

/**
 * Re-invokes AskBox with the captured arguments and the default mask.
 */
public final class ActionChipRenderer implements BiFunction {
    public final int $$default;
    public final int $$dirty;
    public final String $action;
    public final Function0 $combinedLabel$delegate;
    public final BiFunction $content;
    public final boolean $enabled;
    public final BiFunction $icon;
    public final BiFunction $label;
    public final boolean $selected;
    public final Function0 $trend;
    public final Callback $visible;
    public final Function0 $weeklyVisible;
    public final Modifier $xp;

    public ActionChipRenderer(Callback callback, Function0 function0, Modifier modifier, String str, boolean z, boolean z2, Function0 function02, BiFunction biFunction, BiFunction biFunction2, BiFunction biFunction3, Function0 function03, int i, int i2) {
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
        // The low bit is set on the dirty flags. $$default passes through unchanged.
        int changed = ComposerKt.updateChangedFlags(this.$$dirty | 1);
        AskComponents.AskBox(this.$visible, this.$trend, this.$xp, this.$action, this.$enabled, this.$selected, this.$weeklyVisible, this.$label, this.$icon, this.$content, this.$combinedLabel$delegate, (Composer) obj, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
