package app.ui;

import base.Unit;
import fonts.FontRecord;
import functions.BiFunction;
import functions.Callback;
import kotlin.jvm.functions.Function0;
import runtime.Composer;
import runtime.ComposerKt;

/**
 * Re-renders the selection handle with the fixed flags 3585.
 */
public final class PanelRenderer2 implements BiFunction {
    public final FontRecord $style;
    public final long $targetAlpha;
    public final Function0 $value;
    public final Callback $visible;
    public final Function0 $weeklyVisible;
    public final SelectionHandle $xp;

    /**
     * The final int parameter is ignored.
     */
    public PanelRenderer2(long j, SelectionHandle selectionHandle, FontRecord fontRecord, Function0 function0, Function0 function02, Callback callback, int i) {
        this.$targetAlpha = j;
        this.$xp = selectionHandle;
        this.$style = fontRecord;
        this.$value = function0;
        this.$weeklyVisible = function02;
        this.$visible = callback;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        int changed = ComposerKt.updateChangedFlags(3585);
        PanelKt.renderSelectionHandle(this.$targetAlpha, this.$xp, this.$style, this.$value, this.$weeklyVisible, this.$visible, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
