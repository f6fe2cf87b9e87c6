/*
 * Compose lambda object that holds an int, a Function1 and a Modifier. The constructor used fixes
 * the mode, and so which composable gets them and how the int is used.
 */
package app.ui;

import androidx.compose.ui.Modifier;

public final class ModifiedComposer implements kotlin.jvm.functions.Function2 {

    // 0 = AnswerViews.boardPanes, 1 = t.n_2.a
    public final int flags;
    public final kotlin.jvm.functions.Function1 owner$delegate;
    public final Modifier $currentPage$delegate;
    public final int mode;

    /**
     * Arguments are the int passed to boardPanes, the callback, the modifier and a last int. This
     * overload always sets mode 0.
     */
    public ModifiedComposer(int i, kotlin.jvm.functions.Function1 function1, Modifier modifier, int i2) {
        this.mode = 0;
        this.flags = i;
        this.owner$delegate = function1;
        this.$currentPage$delegate = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (mode) {

            case 0: {
                kotlin.jvm.functions.Function1 function1 = this.owner$delegate;
                int changed = w0.r_2.K(1);
                // In mode 0 flags is passed as a plain argument and changed comes from the
                // constant 1.
                AnswerViews.boardPanes(this.flags, function1, this.$currentPage$delegate, composer, changed);
                break;
            }

            default: {
                // In mode 1 flags instead feeds changed with its low bit forced on. For example, 2
                // becomes 3.
                int changed = w0.r_2.K(this.flags | 1);
                t.n_2.a(this.$currentPage$delegate, this.owner$delegate, composer, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * This overload takes the Modifier first and sets mode 1.
     */
    public ModifiedComposer(Modifier modifier, kotlin.jvm.functions.Function1 function1, int i) {
        this.mode = 1;
        this.$currentPage$delegate = modifier;
        this.owner$delegate = function1;
        this.flags = i;
    }
}
