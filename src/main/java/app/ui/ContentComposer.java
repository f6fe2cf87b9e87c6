/*
 * Compose lambda object that holds one Function0 and a flags value. Invoke casts the Composer and
 * forwards both to one of two composables chosen by the mode.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContentComposer implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Function0 owner$delegate;
    public final int flags;

    // 0 = ComponentsKt.closeButton, other = SettingsScreens.MenuSection
    public ContentComposer(int i, int i2, Function0 function0) {
        // Constructor order is flags, mode, callback, so the second int is the mode.
        this.mode = i2;
        this.owner$delegate = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (mode) {

            case 0: {
                Function0 onClick$delegate = this.owner$delegate;
                // The low bit of flags is always set before w0.r_2.K. For example, 4 becomes 5.
                int changed = w0.r_2.K(this.flags | 1);
                ComponentsKt.closeButton(onClick$delegate, composer, changed);
                break;
            }

            default:
                Function0 onClick$delegate = this.owner$delegate;
                int changed = w0.r_2.K(this.flags | 1);
                SettingsScreens.MenuSection(onClick$delegate, composer, changed);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
