/*
 * Renders one of three composables sized by the stored float, picked by caseIndex when the Compose
 * runtime invokes this object with a Composer and a changed-flags Integer. Case 0 forwards to
 * ProgressLabel and any value above 1 to SizedIcon. Case 1 emits a layout node inline: it builds a
 * shifted, layered and custom-drawn modifier and places SizedContent inside. Every path returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.draw.DrawModifierKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import java.lang.Object;
import z.c_2;
import androidx.compose.foundation.layout.BoxKt;

public final class AnimatedIconLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 for ProgressLabel, 1 for the inline node, anything else for
     * SizedIcon.
     */
    public final int caseIndex;
    public final float size;

    /**
     * Only the third int becomes caseIndex; the second is accepted and dropped.
     */
    public AnimatedIconLambda(float size, int i, int i2) {
        this.caseIndex = i2;
        this.size = size;
    }

    /**
     * Shortcut for the inline-node branch, case 1.
     */
    public AnimatedIconLambda(float size) {
        this.caseIndex = 1;
        this.size = size;
    }

    @Override // p8.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (caseIndex) {
            case 0: {
                // Throws on a null flags argument. The caller's flags are not otherwise read, and
                // a fresh value is passed on.
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AwardScreenKt.ProgressLabel(this.size, composer, updateChangedFlags);
                break;
            }
            case 1: {
                int intValue = num;
                // Skip test on the caller's flags: flags 2 give changed=false and force=0, which
                // lets shouldExecute skip, while flags 1 give changed=true and force=1.
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, force)) {
                    // Moves up by a quarter of the ring offset; a ring offset of 16 gives -4.
                    float offsetY = -Dimensions.getRingOffset() / 4;
                    Modifier offset = c_2.t(Modifier.Companion, 0.0F, offsetY, 1);
                    // Slots are read in call order, so the layer block and then the draw block
                    // must be remembered in this same order on every pass. Each slot is Empty on
                    // first use, so each SelectorFunction is created once and then reused.
                    Object layerBlock = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (layerBlock == empty) {
                        layerBlock = new SelectorFunction(0);
                        composerImpl.updateRememberedValue(layerBlock);
                    }
                    Modifier layered = GraphicsLayerModifierKt.graphicsLayer(offset, (Function1) layerBlock);
                    Object drawBlock = composerImpl.rememberedValue();
                    if (drawBlock == empty) {
                        drawBlock = new SelectorFunction(1);
                        composerImpl.updateRememberedValue(drawBlock);
                    }
                    Modifier drawn = DrawModifierKt.drawWithContent(layered, (Function1) drawBlock);
                    // Top-start alignment, with minimum constraints not propagated to the child.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier merged = ComposedModifierKt.materializeModifier(composerImpl, drawn);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // The node is created only while inserting and reused on recomposition;
                    // endNode below closes it.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.H(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composerImpl);
                    w0.r_2.H(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImpl);
                    w0.r_2.w(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    w0.r_2.D(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composerImpl);
                    w0.r_2.H(merged, ComposeUiNode.Companion.getSetModifier(), composerImpl);
                    SizedContent.render(TextUnitKt.pack(4294967296L, this.size), null, composerImpl, 0, 2);
                    composerImpl.endNode();
                } else {
                    // Nothing changed, so the group's slots are kept as they are.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                StickerDefaults.SizedIcon(this.size, composer, updateChangedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
