/*
 * Composable body for a box whose content depends on enabled. When enabled is true it shows the
 * optional leadingIcon. Otherwise it runs the optional content with the current query text, or
 * with the placeholder when the query is empty, plus a remembered callback built from the
 * navigation state. When shouldExecute declines, the whole group is skipped. Otherwise one layout
 * node is created or reused, with its modifier derived from keyOptions, offset, the ring gap and
 * size.
 */
package app.ui;

import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import z.c_2;
import androidx.compose.foundation.layout.BoxKt;
import z.ModifierHelper;
import z.PointerKeyOptions;

public final class TextFieldLambda implements Function2 {
    public final float offset;
    public final float size;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function3 content;
    public final NavigationState state;
    public final String placeholder;

    public TextFieldLambda(float offset, float size, boolean enabled, Function2 leadingIcon, Function3 content, NavigationState state, String placeholder) {
        this.offset = offset;
        this.size = size;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.content = content;
        this.state = state;
        this.placeholder = placeholder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Passed as the changed flags to child calls, so the children receive no flag bits from
        // here.
        Integer zero = 0;
        boolean changed = (intValue & 3) != 2;
        int force = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(changed, force)) {
            PointerKeyOptions pointerKeyOptions = ModifierHelper.keyOptions;
            float ringGap = Dimensions.getRingGap();
            // The second value is offset plus the ring gap, so 8 + 4 gives 12; size is passed
            // fourth.
            Modifier padded = c_2.y(pointerKeyOptions, 0.0F, this.offset + ringGap, 0.0F, this.size, 5);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier merged = ComposedModifierKt.materializeModifier(composerImpl, padded);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The node is created only while inserting and reused on recomposition.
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
            if (this.enabled) {
                // Each branch, and each of the null and non-null cases, gets its own group key, so
                // the composer replaces slots when the branch flips instead of mismatching them.
                // The null case still opens a group, which keeps the two endReplaceGroup calls
                // balanced.
                composerImpl.startReplaceGroup(-131866708);
                Function2 biFunction = this.leadingIcon;
                if (biFunction == null) {
                    composerImpl.startReplaceGroup(-131866709);
                } else {
                    composerImpl.startReplaceGroup(-1251179754);
                    biFunction.invoke(composerImpl, zero);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-131824300);
                Function3 composableFunction3 = this.content;
                if (composableFunction3 == null) {
                    composerImpl.startReplaceGroup(-131824301);
                } else {
                    composerImpl.startReplaceGroup(-1251178386);
                    NavigationState navState = this.state;
                    String text = (String) navState.getQuery().getValue();
                    // An empty query shows the placeholder: a query of "" yields placeholder,
                    // while "ab" is shown as it is.
                    if (text.length() == 0) {
                        text = this.placeholder;
                    }
                    // The callback is rebuilt only on first use or when navState differs from the
                    // last composition, so content gets the same instance across recompositions.
                    boolean stateChanged = composerImpl.changed(navState);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (stateChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionLambda(navState, 9);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    ((kotlin.jvm.functions.Function4) composableFunction3).invoke(text, (Function0) rememberedValue, composerImpl, zero);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
            }
            // Closes the node opened by startReusableNode, on both branches.
            composerImpl.endNode();
        } else {
            // Nothing changed, so the node and its children keep their slots.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
