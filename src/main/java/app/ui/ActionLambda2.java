/*
 * Re-invokes one of two composables with the icon, title and click callback it captured, serving
 * as the restart block Compose calls when the scope recomposes. variant picks the target, and
 * changedFlags is replayed with its low bit set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ActionLambda2 implements Function2 {
    public final int variant;
    public final ImageVector content;
    public final String title;
    public final Function0 onClick;
    public final int changedFlags;

    public ActionLambda2(ImageVector shapeHolder, String str, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.content = shapeHolder;
        this.title = str;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Variant 0 goes to AnswerViews.showTitledContent. Every other value, not just 1, goes to
        // ChatComponents.LabeledIconButton.
        switch (i) {
            case 0: {
                // The low bit is the force flag; composables in this code pass flags & 1 to
                // shouldExecute, so setting it runs the body even when no argument changed.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AnswerViews.showTitledContent(this.content, this.title, this.onClick, composer, flags);
                break;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChatComponents.LabeledIconButton(this.content, this.title, this.onClick, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
