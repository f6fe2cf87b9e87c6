/*
 * Compose lambda object that renders QuizViewKt.OrderPanel from ten captured values plus the
 * Composer and a changed value built from flags.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ContentBlockComposer implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final List $build;
    public final int $header;
    public final int $total;
    public final ClassFeedback $limit;
    public final boolean $enabled;
    public final boolean $selected;
    public final kotlin.jvm.functions.Function1 $onPlay;
    public final Function0 $onDismiss;
    public final List $paths;
    public final int $remaining;
    public final int flags;

    // Both modes render QuizViewKt.OrderPanel
    public ContentBlockComposer(List list, int i, int i2, ClassFeedback aiClass, boolean z, boolean z2, kotlin.jvm.functions.Function1 function1, Function0 function0, List list2, int i3, int i4, int i5) {
        this.mode = i5;
        this.$build = list;
        this.$header = i;
        this.$total = i2;
        this.$limit = aiClass;
        this.$enabled = z;
        this.$selected = z2;
        this.$onPlay = function1;
        this.$onDismiss = function0;
        this.$paths = list2;
        this.$remaining = i3;
        this.flags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {

            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit of flags is forced on before w0.r_2.K. For example, flags 6 becomes
                // 7, and 7 stays 7.
                int changed = w0.r_2.K(this.flags | 1);
                // Arguments follow the constructor order, with the Composer and changed value
                // added at the end. Keep this order in step with OrderPanel's parameters when
                // either one changes.
                QuizViewKt.OrderPanel(this.$build, this.$header, this.$total, this.$limit, this.$enabled, this.$selected, this.$onPlay, this.$onDismiss, this.$paths, this.$remaining, composer, changed);
                break;
            }

            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only cast, and getClass serves as its null check. A null
                // second argument throws NullPointerException and a non-Integer throws
                // ClassCastException, on either branch.
                int changed = w0.r_2.K(this.flags | 1);
                QuizViewKt.OrderPanel(this.$build, this.$header, this.$total, this.$limit, this.$enabled, this.$selected, this.$onPlay, this.$onDismiss, this.$paths, this.$remaining, composer, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
