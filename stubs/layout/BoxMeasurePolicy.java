// Shim: the tree's made-up name (package layout) for foundation.layout's Box(modifier) with R8's
// arguments, for Java callers.
package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BoxMeasurePolicy {
    private BoxMeasurePolicy() {
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
