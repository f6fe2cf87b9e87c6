package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class ScreenLambda implements p8.m_2 {
    public final int variant;
    public final DayState state;
    public final w0.v0_2 openState;
    public final e1.h_2 content;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        w0.m_2 composer = (w0.m_2) obj;
        int changed = ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                w0.q_2 composerImpl = (w0.q_2) composer;
                // Compose restart guard: bit 0 of changed forces the body, and (changed & 3) == 2
                // means the caller saw no change, so the body may be skipped via W().
                if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion modifierCompanion = k1.n_2.a;
                    Modifier alphaModifier = o1.i_2.a(modifierCompanion, 0.5f);
                    // Box layout with TopStart-style alignment and no propagated min constraints;
                    // the same node setup appears in the default branch.
                    MeasurePolicy measurePolicy = z.o_2.d(k1.d_2.h, false);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    w0.j1_2 localMap = composerImpl.l();
                    Modifier materializedModifier = k1.a_2.c(alphaModifier, composerImpl);
                    l2.h_2.c.getClass();
                    Function0 nodeFactory = l2.g_2.b;
                    // f0 opens a reusable node group. S is true while inserting new nodes, so a
                    // node is created with the factory; otherwise the existing node is reused via
                    // p0.
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    // The setter order (measure policy, locals, key hash, init, modifier) matches
                    // the standard Layout emission. Keep it aligned with the default branch.
                    w0.r_2.H(measurePolicy, l2.g_2.f, composerImpl);
                    w0.r_2.H(localMap, l2.g_2.e, composerImpl);
                    w0.r_2.w(composerImpl, compositeKeyHash, l2.g_2.g);
                    w0.r_2.D(l2.g_2.h, composerImpl);
                    w0.r_2.H(materializedModifier, l2.g_2.d, composerImpl);
                    // Variant 0 is the compact 192dp screen. The default branch uses 360dp with a
                    // wider corner radius.
                    Modifier sizedModifier = z.r1_2.o(modifierCompanion, 192.0f);
                    e1.h_2 composableLambda = this.content;
                    DayState dayState = this.state;
                    // 432 is the changed mask passed to showScreen for its three arguments; the
                    // group key -1658338838 must stay unique to this call site.
                    DayScaffold.showScreen(dayState, sizedModifier, e1.n_2.c(-1658338838, new ConditionalBlock(composableLambda, dayState, 1), composerImpl), composerImpl, 432);
                    Modifier overlayModifier = z.r_2.a.b();
                    // Corner radius scales with card size plus gap, e.g. (100 + 10) * 0.16 = 17.6.
                    RoundedCornerShape shape = f0.h_2.a((CardMetrics.size + Dimensions.gap) * 0.16f);
                    w0.v0_2 openState = this.openState;
                    // Uses a non-short-circuit | so both f and h run and record their slots; && or
                    // || would skip one and desync the composer's slot table.
                    boolean invalid = composerImpl.f(openState) | composerImpl.h(dayState);
                    Object cached = composerImpl.Q();
                    // Rebuilds the click action only when openState or dayState changed or the
                    // slot is empty (w0.l_2.a); otherwise the remembered instance is reused.
                    if (invalid || cached == w0.l_2.a) {
                        cached = new DayClickAction(dayState, openState, 1);
                        composerImpl.m0(cached);
                    }
                    Modifier modifierClickableWithDefaults = ComponentsKt.clickableWithDefaults(overlayModifier, shape, false, (Function0) cached, 2);
                    z.o_2.a(modifierClickableWithDefaults, composerImpl, 0);
                    // Closes the node group opened by f0 above; it must pair with it on every path
                    // that enters the node.
                    composerImpl.p(true);
                    return a8.d0_2.a;
                }
                // Skipped path: tells the composer to keep the previous output.
                composerImpl.W();
                return a8.d0_2.a;
            }
            default: {
                w0.q_2 composerImpl2 = (w0.q_2) composer;
                if (composerImpl2.T(changed & 1, (changed & 3) != 2)) {
                    MeasurePolicy measurePolicy2 = z.o_2.d(k1.d_2.h, false);
                    int compositeKeyHash2 = Long.hashCode(composerImpl2.T);
                    w0.j1_2 localMap2 = composerImpl2.l();
                    Modifier.Companion modifierCompanion2 = k1.n_2.a;
                    Modifier materializedModifier2 = k1.a_2.c(modifierCompanion2, composerImpl2);
                    l2.h_2.c.getClass();
                    Function0 nodeFactory2 = l2.g_2.b;
                    composerImpl2.f0();
                    if (composerImpl2.S) {
                        composerImpl2.k(nodeFactory2);
                    } else {
                        composerImpl2.p0();
                    }
                    w0.r_2.H(measurePolicy2, l2.g_2.f, composerImpl2);
                    w0.r_2.H(localMap2, l2.g_2.e, composerImpl2);
                    w0.r_2.w(composerImpl2, compositeKeyHash2, l2.g_2.g);
                    w0.r_2.D(l2.g_2.h, composerImpl2);
                    w0.r_2.H(materializedModifier2, l2.g_2.d, composerImpl2);
                    // The 360dp variant; the radius factor 0.3 gives e.g. (100 + 10) * 0.3 = 33.
                    Modifier sizedModifier2 = z.r1_2.o(modifierCompanion2, 360.0f);
                    e1.h_2 composableLambda2 = this.content;
                    DayState dayState2 = this.state;
                    DayScaffold.showScreen(dayState2, sizedModifier2, e1.n_2.c(715879503, new ConditionalBlock(composableLambda2, dayState2, 0), composerImpl2), composerImpl2, 432);
                    Modifier overlayModifier2 = z.r_2.a.b();
                    RoundedCornerShape shape2 = f0.h_2.a((CardMetrics.size + Dimensions.gap) * 0.3f);
                    w0.v0_2 openState2 = this.openState;
                    // Both calls must execute for slot bookkeeping, hence the non-short-circuit |.
                    boolean invalid2 = composerImpl2.f(openState2) | composerImpl2.h(dayState2);
                    Object cached2 = composerImpl2.Q();
                    if (invalid2 || cached2 == w0.l_2.a) {
                        cached2 = new DayClickAction(dayState2, openState2, 0);
                        composerImpl2.m0(cached2);
                    }
                    Modifier modifierClickableWithDefaults2 = ComponentsKt.clickableWithDefaults(overlayModifier2, shape2, false, (Function0) cached2, 2);
                    z.o_2.a(modifierClickableWithDefaults2, composerImpl2, 0);
                    composerImpl2.p(true);
                    return a8.d0_2.a;
                }
                composerImpl2.W();
                return a8.d0_2.a;
            }
        }
    }

    public ScreenLambda(DayState dayState, w0.v0_2 openState, e1.h_2 content, int variant) {
        this.variant = variant;
        this.state = dayState;
        this.openState = openState;
        this.content = content;
    }
}
