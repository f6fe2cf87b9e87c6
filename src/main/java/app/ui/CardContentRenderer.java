/*
 * Captures the arguments of one DayScaffold.levelPathBar call and replays it against the Composer
 * supplied as the first invoke argument. Change flags are not taken from the caller: each invoke
 * derives them from the constant 49 through updateChangedFlags, so every replay passes the same
 * flags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CardContentRenderer implements Function2 {
    public final boolean $active;
    /**
     * Holds the second List from the constructor under the Object type; invoke casts it back to
     * List before passing it to levelPathBar.
     */
    public final Object $backStackEntry;
    public final ClassFeedback $indication;
    public final boolean $interactionSource;
    public final Function1 $level;
    public final int $levelClass;
    public final int $levelNumber;
    public final List $levelProgress;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final int $flags;
    public final int $selectedIndex;

    /**
     * Arguments map to fields mostly in order, except that the second List goes to
     * $backStackEntry, the int after it to $flags and the Modifier to $modifier.
     */
    public CardContentRenderer(int i, Function0 function0, List list, int i2, int i3, ClassFeedback classFeedback, boolean z, boolean z2, Function1 callback, Function0 function02, List list2, int i4, Modifier modifier, int i5) {
        this.$levelClass = i;
        this.$onClick = function0;
        this.$levelProgress = list;
        this.$selectedIndex = i2;
        this.$levelNumber = i3;
        this.$indication = classFeedback;
        this.$active = z;
        this.$interactionSource = z2;
        this.$level = callback;
        this.$onLongClick = function02;
        this.$backStackEntry = list2;
        this.$flags = i4;
        this.$modifier = modifier;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        DayScaffold.levelPathBar(this.$levelClass, this.$onClick, this.$levelProgress, this.$selectedIndex, this.$levelNumber, this.$indication, this.$active, this.$interactionSource, this.$level, this.$onLongClick, (List) this.$backStackEntry, this.$flags, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
