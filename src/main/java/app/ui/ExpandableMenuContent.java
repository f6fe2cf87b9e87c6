/*
 * Captures the ten arguments of ProviderSetupKt.mcpProviderPicker so the picker can be drawn later
 * from a two-argument composer callback; when invoke runs, every field is passed through
 * unchanged, in constructor order.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExpandableMenuContent implements kotlin.jvm.functions.Function2 {

    public final String title;

    public final String subtitle;

    public final kotlin.jvm.functions.Function1 leadingIcon;

    public final Function0 onLeadingClick;

    public final kotlin.jvm.functions.Function1 trailingIcon;

    public final Function0 onTrailingClick;

    public final Function0 onDismiss;

    public final boolean expanded;

    public final int index;

    /**
     * Change mask handed back to the picker; invoke sets its lowest bit before passing it through
     * w0.r_2.K.
     */
    public final int changed;


    public ExpandableMenuContent(String str, String str2, kotlin.jvm.functions.Function1 callback, Function0 function0, kotlin.jvm.functions.Function1 callback2, Function0 function02, Function0 function03, boolean z, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.leadingIcon = callback;
        this.onLeadingClick = function0;
        this.trailingIcon = callback2;
        this.onTrailingClick = function02;
        this.onDismiss = function03;
        this.expanded = z;
        this.index = i;
        this.changed = i2;
    }


    @Override
    public final Object invoke(Object composer, Object obj2) {
        // The second argument must be a non-null Integer, because it is cast and dereferenced and
        // that throws otherwise, but its value is never used.
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) obj2).getClass();
        ProviderSetupKt.mcpProviderPicker(this.title, this.subtitle, this.leadingIcon, this.onLeadingClick, this.trailingIcon, this.onTrailingClick, this.onDismiss, this.expanded, this.index, composer2, w0.r_2.K(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
