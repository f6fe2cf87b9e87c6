/*
 * Captures the arguments of one PanelKt.renderSelectionHandle call and replays it with the
 * Composer supplied as the first invoke argument. Change flags come from the fixed constant 3585
 * through updateChangedFlags rather than from stored state.
 */
package app.ui;

import kotlin.Unit;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PanelRenderer2 implements Function2 {
    public final TextLayoutResult $style;
    public final long $targetAlpha;
    public final Function0 $value;
    public final Function1 $visible;
    public final Function0 $weeklyVisible;
    public final SelectionHandle $xp;

    /**
     * The long becomes $targetAlpha and is passed first; the TextLayoutResult goes to $style, and
     * the two Function0 values keep their order as $value then $weeklyVisible.
     */
    public PanelRenderer2(long j, SelectionHandle selectionHandle, TextLayoutResult fontRecord, Function0 function0, Function0 function02, Function1 callback, int i) {
        this.$targetAlpha = j;
        this.$xp = selectionHandle;
        this.$style = fontRecord;
        this.$value = function0;
        this.$weeklyVisible = function02;
        this.$visible = callback;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(3585);
        PanelKt.renderSelectionHandle(this.$targetAlpha, this.$xp, this.$style, this.$value, this.$weeklyVisible, this.$visible, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
