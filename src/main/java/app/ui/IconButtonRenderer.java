/*
 * Stores every argument of one ComponentsKt.actionButton call and repeats it with the Composer
 * given as the first invoke argument. The fields are assigned once in the constructor and reused
 * unchanged for each replay.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconButtonRenderer implements Function2 {
    public final boolean $enabled;
    public final String $interactionSource;
    public final boolean $item;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $shape;
    public final ImageVector $streak;
    public final int $target;
    public final long $targetAlpha;
    public final boolean $title;
    public final long $weeklyVisible;
    public final boolean $xp;
    public final int group;

    /**
     * The int named state becomes $target, which carries the change flags, and the int named
     * indication becomes group, passed as actionButton's last argument.
     */
    public IconButtonRenderer(String str, Function0 function0, Modifier modifier, boolean z, ImageVector shapeHolder, long targetAlpha, boolean z2, long j, String interactionSource, boolean z3, boolean z4, int state, int indication) {
        this.$shape = str;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$streak = shapeHolder;
        this.$targetAlpha = targetAlpha;
        this.$item = z2;
        this.$weeklyVisible = j;
        this.$interactionSource = interactionSource;
        this.$xp = z3;
        this.$title = z4;
        this.$target = state;
        this.group = indication;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit of $target before updateChangedFlags; a fixed 0 sits between these
        // flags and group in the call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$target | 1);
        ComponentsKt.actionButton(this.$shape, this.$onClick, this.$modifier, this.$enabled, this.$streak, this.$targetAlpha, this.$item, this.$weeklyVisible, this.$interactionSource, this.$xp, this.$title, (Composer) obj, changed, 0, this.group);
        return Unit.INSTANCE;
    }
}
