/*
 * Replays a call to PanelKt.content with a stored rect, colour, list of lines, action and content
 * lambda.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentCall implements Function2 {
    public final Rect point;
    public final long color;
    public final List lines;
    public final Function0 action;
    public final ComposableLambda content;

    public ContentCall(Rect point, long color, List lines, Function0 action, ComposableLambda content, int unused) {
        this.point = point;
        this.color = color;
        this.lines = lines;
        this.action = action;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A fixed mask is passed in place of changedArg, so the replay does not depend on the
        // flags of whoever invokes it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(27649);
        PanelKt.content(point, color, lines, action, (Function2) content, composer, flags);
        return Unit.INSTANCE;
    }
}
