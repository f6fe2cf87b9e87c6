/*
 * Replays one of two settings composables with the same five stored arguments: type 0 calls
 * PracticeSettings.show and any other type calls SettingsComposablesKt.ApiSettingsDialog. Both use
 * flags from w0.r_2.K(28081), and the Integer argument is unboxed but not used.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenHost implements Function2 {
    public final Function1 onSupportedItemRemove_2;
    public final Function1 onSupportedItemAdd_0;
    public final Function0 onOpenMatch_1;
    public final boolean reorderable;
    public final ApiClient query;
    public final int type_0;

    @Override
    public final Object invoke(Object p1, Object rendered) {
        switch (this.type_0) {
            case 0: {
                ((Integer) rendered).intValue();
                int flags = w0.r_2.K(28081);
                // Arguments go in the order query, onOpenMatch_1, onSupportedItemAdd_0,
                // onSupportedItemRemove_2, reorderable, matching the constructor's first five
                // parameters.
                PracticeSettings.show(this.query, this.onOpenMatch_1, this.onSupportedItemAdd_0, this.onSupportedItemRemove_2, this.reorderable, (Composer) p1, flags);
                break;
            }
            default: {
                ((Integer) rendered).intValue();
                int flags = w0.r_2.K(28081);
                SettingsComposablesKt.ApiSettingsDialog(this.query, this.onOpenMatch_1, this.onSupportedItemAdd_0, this.onSupportedItemRemove_2, this.reorderable, (Composer) p1, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The changed argument is not stored; only the type chooses which composable is called.
     */
    public ScreenHost(ApiClient screens, Function0 items, Function1 languages, Function1 currentSubcategory, boolean settingsViewModel, int changed, int type) {
        this.type_0 = type;
        this.query = screens;
        this.onOpenMatch_1 = items;
        this.onSupportedItemAdd_0 = languages;
        this.onSupportedItemRemove_2 = currentSubcategory;
        this.reorderable = settingsViewModel;
    }
}
