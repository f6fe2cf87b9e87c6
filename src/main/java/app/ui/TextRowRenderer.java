/*
 * Two-argument composable function that renders one of four pieces of UI from a stored title and
 * callback, chosen by kind. Kinds 0, 1 and other values pass the title and callback to a setup,
 * palette or option composable with fixed change flags, while kind 2 calls the callback with the
 * title to get a list and renders its items.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextRowRenderer implements Function2 {
    public final int kind;
    public final String $title;
    public final Function1 onAction;

    /**
     * This two-argument form always builds kind 2.
     */
    public TextRowRenderer(String str, Function1 callback) {
        this.kind = 2;
        this.onAction = callback;
        this.$title = str;
    }

    public TextRowRenderer(String str, Function1 callback, int i, int i2) {
        this.kind = i2;
        this.$title = str;
        this.onAction = callback;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // The cast runs before the switch, so in every kind the second argument must be an Integer
        // or null; kind 2 also unboxes it and needs it non-null.
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                ProviderSetupKt.chatGptGoChoice(this.$title, this.onAction, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatUi.INSTANCE.PalettePicker(this.$title, this.onAction, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int intValue = num;
                boolean z = (intValue & 3) != 2;
                int dirty = intValue & 1;
                GapComposer composerImpl = (GapComposer) composer;
                // Renders only when shouldExecute approves, given whether the low two bits differ
                // from 2 and the lowest bit; otherwise the group is skipped. The callback must
                // return a List.
                if (composerImpl.shouldExecute(z, dirty)) {
                    PanelKt.renderItems((List) this.onAction.invoke(this.$title), null, composerImpl, 0, 2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(49);
                SetupScreensKt.optionChooser(this.$title, this.onAction, composer, changed3);
                return Unit.INSTANCE;
        }
    }
}
