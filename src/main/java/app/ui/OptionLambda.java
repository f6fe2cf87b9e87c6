/*
 * Replays one of two option composables when invoked with a Composer and flags. Case 0 draws
 * ZVector.ZPill with a String label, and case 1 calls OptionDrawer.draw with an OptionText. text
 * is the only field whose type depends on the case, and the constructor chosen fixes caseIndex so
 * that the cast in invoke matches.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import t0.OptionDrawer;
import t0.OptionText;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class OptionLambda implements Function2 {
    public final Object text;
    public final boolean enabled;
    public final boolean selected;
    public final Modifier modifier;
    public final Function1 onClick;
    /**
     * Changed flags from the original call; invoke forwards them with bit 0 set, so 4 becomes 5.
     */
    public final int flags;
    public final int caseIndex;

    /**
     * The argument order differs from the String constructor, but both write the same fields.
     */
    public OptionLambda(boolean enabled, Function1 onClick, Modifier modifier, boolean selected, OptionText text, int flags) {
        this.caseIndex = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.text = text;
        this.flags = flags;
    }

    public OptionLambda(String text, boolean enabled, boolean selected, Modifier modifier, Function1 onClick, int flags) {
        this.caseIndex = 0;
        this.text = text;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // p8.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                String label = (String) this.text;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The unboxing above only fails on a null flags argument; the stored flags with
                // bit 0 set are forwarded instead.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ZVector.ZPill(label, this.enabled, this.selected, this.modifier, this.onClick, composer, updateChangedFlags);
                break;
            }
            default: {
                OptionText labelContent = (OptionText) this.text;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OptionDrawer.draw(this.enabled, this.onClick, this.modifier, this.selected, labelContent, composer2, updateChangedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
