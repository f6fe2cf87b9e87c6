// Shim: q7.h_2 is a class R8 merged from kotlin.ranges.RangesKt and others; the ranges members hand on
// to the real ones.
package q7;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class h_2 {
    private h_2() {
    }

    public static int j(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static float i(float value, float minimumValue, float maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static IntRange C(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** foundation's SelectionHandleIcon (internal in Kotlin). */
    public static void d(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 iconVisible, boolean isLeft,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt.SelectionHandleIcon(modifier, iconVisible,
                isLeft, composer, changed);
    }

    /** foundation's HandlePopup (internal in Kotlin). */
    public static void b(androidx.compose.foundation.text.selection.OffsetProvider positionProvider,
            androidx.compose.ui.Alignment handleReferencePoint, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt.HandlePopup(positionProvider,
                handleReferencePoint, content, composer, changed);
    }
}
