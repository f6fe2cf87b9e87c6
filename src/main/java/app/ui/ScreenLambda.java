/*
 * Composable body that lays out a day screen inside one layout node and covers it with a clickable
 * overlay. Variant 0 and every other value follow the same steps with different numbers. These are
 * the size (192 or 360), the corner factor (0.16 or 0.3), and the flag given to ConditionalBlock
 * and DayClickAction (1 or 0). Variant 0 also has an extra 0.5f modifier step. In each branch the
 * node is opened, configured, filled with showScreen and the overlay, then closed. A
 * DayClickAction is remembered across recompositions, so the overlay keeps one click handler while
 * its inputs stay the same.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final DayState state;
    public final androidx.compose.runtime.MutableState openState;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // The body runs only when shouldExecute returns true. It is given whether the low
                // two bits of changed differ from 2, plus bit 0. Otherwise the skip path calls
                // skipToGroupEnd.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier.Companion modifierCompanion = k1.n_2.a;
                    // Only variant 0 passes the base modifier through o1.i_2.a with 0.5f before
                    // materializing it for the node.
                    Modifier alphaModifier = o1.i_2.a(modifierCompanion, 0.5f);
                    MeasurePolicy measurePolicy = z.o_2.d(k1.d_2.h, false);
                    // The key hash, the current composition locals and the materialized modifier
                    // are captured before the node starts. They are written into it after
                    // creation.
                    int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = k1.a_2.c(alphaModifier, composerImpl);
                    l2.h_2.c.getClass();
                    Function0 nodeFactory = l2.g_2.b;
                    // On first composition getInserting is true and a new node comes from the
                    // factory. On recomposition the existing node is reused. startReusableNode
                    // must pair with the endNode further down.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // These calls push the measure policy, local map, key hash and modifier into
                    // the node. They must follow createNode or useNode, because they act on the
                    // current node.
                    w0.r_2.H(measurePolicy, l2.g_2.f, composerImpl);
                    w0.r_2.H(localMap, l2.g_2.e, composerImpl);
                    w0.r_2.w(composerImpl, compositeKeyHash, l2.g_2.g);
                    w0.r_2.D(l2.g_2.h, composerImpl);
                    w0.r_2.H(materializedModifier, l2.g_2.d, composerImpl);
                    // The screen content gets a modifier built from 192f through z.r1_2.o, while
                    // the overlay below takes its size from the parent.
                    Modifier sizedModifier = z.r1_2.o(modifierCompanion, 192.0f);
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = this.content;
                    DayState dayState = this.state;
                    // showScreen receives the day state, that modifier, and a ConditionalBlock
                    // with flag 1 wrapping the content lambda, passed through e1.n_2.c.
                    DayScaffold.showScreen(dayState, sizedModifier, e1.n_2.c(-1658338838, new ConditionalBlock(composableLambda, dayState, 1), composerImpl), composerImpl, 432);
                    // matchParentSize makes the overlay span the same parent as the screen. It is
                    // emitted after showScreen, so it is the later child of the node.
                    Modifier overlayModifier = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
                    // Example: if CardMetrics.size plus the gap is 100, the corner value is 16;
                    // the other branch uses 0.3 and gets 30.
                    RoundedCornerShape shape = f0.h_2.a((CardMetrics.size + Dimensions.getGap()) * 0.16f);
                    androidx.compose.runtime.MutableState openState = this.openState;
                    // The bitwise OR evaluates both checks, so the composer records both inputs
                    // even when the first check already reports a change.
                    boolean invalid = composerImpl.changed(openState) | composerImpl.changedInstance(dayState);
                    Object cached = composerImpl.rememberedValue();
                    // A new DayClickAction is built only when openState or the day state instance
                    // changed, or when the slot holds w0.l_2.a because nothing has been remembered
                    // yet.
                    if (invalid || cached == w0.l_2.a) {
                        cached = new DayClickAction(dayState, openState, 1);
                        composerImpl.updateRememberedValue(cached);
                    }
                    // The overlay uses the remembered action as its click handler with the rounded
                    // shape; false and 2 are passed as given.
                    Modifier modifierClickableWithDefaults = ComponentsKt.clickableWithDefaults(overlayModifier, shape, false, (Function0) cached, 2);
                    z.o_2.a(modifierClickableWithDefaults, composerImpl, 0);
                    // endNode closes the node opened by startReusableNode, and the children
                    // emitted above belong to that node.
                    composerImpl.endNode();
                    return kotlin.Unit.INSTANCE;
                }
                // Skipping leaves the previously emitted node and click action untouched.
                composerImpl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            // Any variant other than 0 renders the 360f layout with no 0.5f step, and uses flag 0
            // for ConditionalBlock and DayClickAction.
            default: {
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
                if (composerImpl2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MeasurePolicy measurePolicy2 = z.o_2.d(k1.d_2.h, false);
                    int compositeKeyHash2 = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localMap2 = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier.Companion modifierCompanion2 = k1.n_2.a;
                    // Here Modifier.Companion is materialized directly, with no extra step.
                    Modifier materializedModifier2 = k1.a_2.c(modifierCompanion2, composerImpl2);
                    l2.h_2.c.getClass();
                    Function0 nodeFactory2 = l2.g_2.b;
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(nodeFactory2);
                    } else {
                        composerImpl2.useNode();
                    }
                    w0.r_2.H(measurePolicy2, l2.g_2.f, composerImpl2);
                    w0.r_2.H(localMap2, l2.g_2.e, composerImpl2);
                    w0.r_2.w(composerImpl2, compositeKeyHash2, l2.g_2.g);
                    w0.r_2.D(l2.g_2.h, composerImpl2);
                    w0.r_2.H(materializedModifier2, l2.g_2.d, composerImpl2);
                    Modifier sizedModifier2 = z.r1_2.o(modifierCompanion2, 360.0f);
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda2 = this.content;
                    DayState dayState2 = this.state;
                    DayScaffold.showScreen(dayState2, sizedModifier2, e1.n_2.c(715879503, new ConditionalBlock(composableLambda2, dayState2, 0), composerImpl2), composerImpl2, 432);
                    Modifier overlayModifier2 = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
                    // With size plus gap of 100, this corner value is 30.
                    RoundedCornerShape shape2 = f0.h_2.a((CardMetrics.size + Dimensions.getGap()) * 0.3f);
                    androidx.compose.runtime.MutableState openState2 = this.openState;
                    boolean invalid2 = composerImpl2.changed(openState2) | composerImpl2.changedInstance(dayState2);
                    Object cached2 = composerImpl2.rememberedValue();
                    if (invalid2 || cached2 == w0.l_2.a) {
                        // The same rebuild rule as in the first branch applies, with flag 0 passed
                        // to DayClickAction.
                        cached2 = new DayClickAction(dayState2, openState2, 0);
                        composerImpl2.updateRememberedValue(cached2);
                    }
                    Modifier modifierClickableWithDefaults2 = ComponentsKt.clickableWithDefaults(overlayModifier2, shape2, false, (Function0) cached2, 2);
                    z.o_2.a(modifierClickableWithDefaults2, composerImpl2, 0);
                    composerImpl2.endNode();
                    return kotlin.Unit.INSTANCE;
                }
                composerImpl2.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * variant picks the branch when invoke runs, and content is the lambda that ConditionalBlock
     * wraps.
     */
    public ScreenLambda(DayState dayState, androidx.compose.runtime.MutableState openState, androidx.compose.runtime.internal.ComposableLambdaImpl content, int variant) {
        this.variant = variant;
        this.state = dayState;
        this.openState = openState;
        this.content = content;
    }
}
