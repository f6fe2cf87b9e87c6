// Stand-in helper: reaches foundation.layout members that Kotlin source cannot call (the internal
// LayoutWeightElement, composables with an explicit Composer) for the Kotlin shims in this package,
// and the scope instances (R8's static z.v_2.a and z.r_2.a) for Kotlin callers.
package z;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function3;

public final class Layouts {
    public static final ColumnScope column = ColumnScopeInstance.INSTANCE;
    public static final BoxScope box = BoxScopeInstance.INSTANCE;

    public static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }

    /** CrossAxisAlignment.align as R8 left it: no placeable or alignment line, which only alignBy reads. */
    public static int alignCross(CrossAxisAlignment alignment, int space, int size, LayoutDirection layoutDirection) {
        return alignment.align$foundation_layout(space, size, layoutDirection, null, 0);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void boxWithConstraints(Modifier modifier, Alignment alignment, Function3 content, Composer composer, int changed, int defaults) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, false, content, composer, changed, defaults);
    }

    public static void flowRow(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical alignment,
            int maxItemsInEachRow, int maxLines, Function3 content, Composer composer, int changed, int defaults) {
        FlowLayoutKt.FlowRow(modifier, horizontal, vertical, alignment, maxItemsInEachRow, maxLines, content, composer, changed, defaults);
    }

    /** FlowRow with an overflow; R8 dropped the alignment and the two limits, which take their defaults (mask 0x38). */
    public static void flowRow(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, FlowRowOverflow overflow,
            Function3 content, Composer composer, int changed) {
        FlowLayoutKt.FlowRow(modifier, horizontal, vertical, null, 0, 0, overflow, content, composer, changed, 0x38);
    }

    /** A Box child's placement: BoxKt.placeInBox is private and its accessor synthetic, so reached reflectively. */
    public static void placeInBox(Placeable.PlacementScope scope, Placeable placeable, Measurable measurable, LayoutDirection layoutDirection,
            int width, int height, Alignment alignment) {
        try {
            BoxKt.class.getMethod("access$placeInBox", Placeable.PlacementScope.class, Placeable.class, Measurable.class, LayoutDirection.class,
                    int.class, int.class, Alignment.class).invoke(null, scope, placeable, measurable, layoutDirection, width, height, alignment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A Box measure policy's alignment (BoxMeasurePolicy is file-private, its field private). */
    public static Alignment boxAlignment(MeasurePolicy policy) {
        try {
            java.lang.reflect.Field field = policy.getClass().getDeclaredField("alignment");
            field.setAccessible(true);
            return (Alignment) field.get(policy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
