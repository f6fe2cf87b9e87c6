/*
 * Compose lambda object that takes a Composer and an Integer and passes a stored item list and
 * modifier to one of two composables. The mode chooses which one: 0 calls
 * ChatComponents.PlanSummary and any other value calls PanelKt.renderItemRows.
 */
package app.ui;

import java.util.List;
import androidx.compose.ui.Modifier;

public final class BlockComposer implements kotlin.jvm.functions.Function2 {
    public final List $items;
    public final int mode;
    public final Modifier modifier;

    // 0 = ChatComponents.PlanSummary, other = ChatComponents2.renderItemRows
    public final int flags;

    /**
     * Arguments arrive as list, modifier, flags, mode, so the last int picks the branch and the
     * third is kept for building the changed value.
     */
    public BlockComposer(List list, Modifier modifier, int i, int i2) {
        this.mode = i2;
        this.$items = list;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (mode) {

            case 0: {
                // The low bit of flags is always forced on before the value goes through w0.r_2.K.
                // For example, flags 4 becomes 5.
                int changed = w0.r_2.K(this.flags | 1);
                ChatComponents.PlanSummary(this.$items, this.modifier, composer, changed);
                break;
            }

            default: {
                int changed = w0.r_2.K(this.flags | 1);
                // Only this branch passes a trailing fixed 0 after the changed value.
                PanelKt.renderItemRows(this.$items, this.modifier, composer, changed, 0);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
