/*
 * Captures the arguments of one QuizViewKt.ExplainBlock call and replays it with the Composer
 * supplied as the first invoke argument; the stored values are fixed at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import kotlinx.serialization.json.JsonObject;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TableRenderer implements Function2 {
    public final boolean $active;
    public final ClassFeedback $assistAction;
    public final boolean $interactionSource;
    public final boolean $level;
    public final JsonObject $modifier;
    public final Map $mutableState;
    public final int $flags;

    /**
     * The JsonObject is stored in $modifier and the Map in $mutableState; ExplainBlock receives
     * them as its first two arguments.
     */
    public TableRenderer(JsonObject jsonObject, Map map, ClassFeedback classFeedback, boolean z, boolean z2, boolean z3, int i) {
        this.$modifier = jsonObject;
        this.$mutableState = map;
        this.$assistAction = classFeedback;
        this.$active = z;
        this.$interactionSource = z2;
        this.$level = z3;
        this.$flags = i;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit of the stored $flags and runs the result through updateChangedFlags
        // before calling ExplainBlock.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        QuizViewKt.ExplainBlock(this.$modifier, this.$mutableState, this.$assistAction, this.$active, this.$interactionSource, this.$level, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
