/*
 * Replays one of three screens with a stored boolean and two stored objects: type 0 draws
 * AwardScreenKt.AwardScreen, type 1 ComponentsKt.animatedIconSwap, and any other type
 * AnswerViews.ResultScreen. act and actions change meaning with the type and are cast back in
 * invoke.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlinx.serialization.json.JsonObject;

public final class ScreenRenderer implements Function2 {
    public final Object act;
    /**
     * Passed in every case: second for the award and result screens, and first for the icon swap.
     */
    public final boolean $left;
    public final Object actions;
    public final int type_0;

    @Override
    public final Object invoke(Object p1, Object rendered) {
        switch (this.type_0) {
            case 0: {
                Award award = (Award) this.act;
                Function0 onClick = (Function0) this.actions;
                ((Integer) rendered).intValue();
                int flags = w0.r_2.K(1);
                AwardScreenKt.AwardScreen(award, this.$left, onClick, (Composer) p1, flags);
                break;
            }
            case 1: {
                String text = (String) this.act;
                Modifier modifier = (Modifier) this.actions;
                ((Integer) rendered).intValue();
                // Only the icon swap uses 7 here; the other two cases use 1.
                int flags = w0.r_2.K(7);
                ComponentsKt.animatedIconSwap(this.$left, text, modifier, (Composer) p1, flags);
                break;
            }
            default: {
                JsonObject word = (JsonObject) this.act;
                Function1 onResult = (Function1) this.actions;
                ((Integer) rendered).intValue();
                int flags = w0.r_2.K(1);
                AnswerViews.ResultScreen(word, this.$left, onResult, (Composer) p1, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes type 1, so act holds the text and actions holds the Modifier; the changes argument is
     * not stored.
     */
    public ScreenRenderer(boolean show, String settings, Modifier showSettings, int changes) {
        this.type_0 = 1;
        this.$left = show;
        this.act = settings;
        this.actions = showSettings;
    }

    /**
     * Type 0 expects an Award and Function0, any other type an JsonObject and Function1, so a
     * mismatched type fails on the cast in invoke.
     */
    public ScreenRenderer(Object viewModel, boolean account, Function allowBuy, int changed, int type) {
        // The type comes straight from the caller, so passing 1 here sends an Award or JsonObject
        // into the String and Modifier casts of case 1.
        this.type_0 = type;
        this.act = viewModel;
        this.$left = account;
        this.actions = allowBuy;
    }
}
