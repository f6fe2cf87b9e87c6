/*
 * Compose lambda object with three constructors, each fixing the mode that selects which
 * composable receives the stored title, list and two callbacks. All branches pass changed first
 * and the Composer last. Mode 1 builds changed from the constant 3457, while modes 0 and 2 use 1.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LabelledComposer implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final String $title;
    public final List $shapes;
    public final kotlin.jvm.functions.Function1 $onBack;
    public final Function0 $onLongPress;

    // 0 = HomeSections.TargetPicker, 1 = AnswerViews.boardDialog, 2 = SettingsScreens.OptionList
    public LabelledComposer(String str, List list, kotlin.jvm.functions.Function1 function1, Function0 function0, int i) {
        // This overload, the only one that takes the title first, always sets mode 1 whatever its
        // final int is.
        this.mode = 1;
        this.$title = str;
        this.$shapes = list;
        this.$onBack = function1;
        this.$onLongPress = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {

            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                Function0 onLongPress = this.$onLongPress;
                int changed = w0.r_2.K(1);
                // The Function0 goes before the Function1 here, which is the reverse of the order
                // in which the fields are declared.
                HomeSections.TargetPicker(changed, this.$title, this.$shapes, onLongPress, this.$onBack, composer);
                break;
            }

            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                Function0 onLongPress = this.$onLongPress;
                // Using 3457 instead of 1 is the only difference in how this branch builds
                // changed.
                int changed = w0.r_2.K(3457);
                AnswerViews.boardDialog(changed, this.$title, this.$shapes, onLongPress, this.$onBack, composer);
                break;
            }

            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                Function0 onLongPress = this.$onLongPress;
                int changed = w0.r_2.K(1);
                SettingsScreens.OptionList(changed, this.$title, this.$shapes, onLongPress, this.$onBack, composer);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * This constructor takes the list first and the Function0 before the kotlin.jvm.functions.Function1. Its parameter
     * order is the only thing that tells it apart from the mode-0 constructor.
     */
    public LabelledComposer(List list, String str, Function0 function0, kotlin.jvm.functions.Function1 function1, int i) {
        // The trailing int is ignored here too, so the mode comes only from which overload was
        // chosen.
        this.mode = 2;
        this.$shapes = list;
        this.$title = str;
        this.$onLongPress = function0;
        this.$onBack = function1;
    }

    /**
     * Mode 0 takes the kotlin.jvm.functions.Function1 before the Function0, which is the reverse of the mode-2
     * constructor.
     */
    public LabelledComposer(List list, String str, kotlin.jvm.functions.Function1 function1, Function0 function0, int i) {
        // Because both callback orders match some constructor, swapping the two callback arguments
        // at a call site compiles and silently switches between TargetPicker and OptionList.
        this.mode = 0;
        this.$shapes = list;
        this.$title = str;
        this.$onBack = function1;
        this.$onLongPress = function0;
    }
}
