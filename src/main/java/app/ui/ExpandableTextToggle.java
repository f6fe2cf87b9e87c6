package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Composable lambda for a stepper row: a "less" button, the label, then a "more" button, all built
 * from the constructor's captured values.
 */
public final class ExpandableTextToggle implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int current;
    public final int minimum;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int maximum;
    public final Integer step;
    public final String label;

    public ExpandableTextToggle(boolean enabled, int current, int minimum, kotlin.jvm.functions.Function1 onChange, int maximum, Integer step, String label) {
        this.enabled = enabled;
        this.current = current;
        this.minimum = minimum;
        this.onChange = onChange;
        this.maximum = maximum;
        this.step = step;
        this.label = label;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changedFlags = (Integer) o2;
        // Low two bits equal to 2 mean nothing changed and the parent allows skipping; any other
        // value forces this body to run.
        boolean shouldRender = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // When the composer says the group can be skipped, W() skips it, so nothing below runs.
        if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
            // Row with a rounded background: "less" button, label, "more" button
            Modifier clipped = o1.i_2.c(z.r1_2.f(z.r1_2.d(k1.n_2.a, 1.0F), PracticeSettings.barHeight), f0.h_2.a(ToggleCorner.radius));
            Modifier background = t.n_2.f(r1.t_2.c, clipped, r1.b0_2.b);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = z.i_2.a;
            MeasurePolicy rowPolicy = z.m1_2.a(z.i_2.g(Spacing.getGap()), k1.d_2.r, composerImpl, 54);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = k1.a_2.c(background, composerImpl);
            l2.h_2.c.getClass();
            Function0 nodeFactory = l2.g_2.b;
            // Node creation must come before the setters below: a new node is made while
            // inserting, otherwise the existing one is reused.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            w0.r_2.H(rowPolicy, l2.g_2.f, composerImpl);
            w0.r_2.H(localMap, l2.g_2.e, composerImpl);
            w0.r_2.w(composerImpl, compositeKeyHash, l2.g_2.g);
            w0.r_2.D(l2.g_2.h, composerImpl);
            w0.r_2.H(materialized, l2.g_2.d, composerImpl);
            ImageVector lessIcon = AppIcons.lessIcon;
            String lessLabel = Strings.get("less");
            boolean enabled = this.enabled;
            int current = this.current;
            int minimum = this.minimum;
            // "Less" is disabled once current reaches minimum, so the callback never gets asked to
            // go below the lower bound.
            boolean lessEnabled = enabled && current > minimum;
            kotlin.jvm.functions.Function1 onChange = this.onChange;
            // Bitwise OR, not ||, so every input is compared and recorded with the composer on
            // each pass, even when an earlier one already reported a change.
            boolean lessChanged = composerImpl.changed(onChange) | composerImpl.changed(current) | composerImpl.changed(minimum);
            int maximum = this.maximum;
            boolean lessInvalid = lessChanged | composerImpl.changed(maximum);
            Object lessAction = composerImpl.rememberedValue();
            Object empty = w0.l_2.a;
            // The cached click action is rebuilt only when an input it captured changes or nothing
            // is stored yet, so recomposition keeps the same instance.
            if (lessInvalid || lessAction == empty) {
                lessAction = new LessClickAction(onChange, current, minimum, maximum);
                composerImpl.updateRememberedValue(lessAction);
            }
            PracticeSettings.SETTING_KEYS(lessIcon, lessLabel, lessEnabled, (Function0) lessAction, composerImpl, 6);
            w0.r_2.a(androidx.compose.foundation.text.selection.TextSelectionColorsKt.getLocalTextSelectionColors().provides(r0.s0_2.of(AppColors.accent(), r1.t_2.b(AppColors.accent(), 0.24F))),
                    e1.n_2.c(1213275821, new ToggleLabelContent(label, enabled, onChange, 0), composerImpl), composerImpl, 56);
            ImageVector moreIcon = AppIcons.moreIcon;
            String moreLabel = Strings.get("more");
            // "More" is disabled once current reaches maximum; with current equal to both bounds,
            // both buttons are disabled.
            boolean moreEnabled = enabled && current < maximum;
            boolean onChangeChanged = composerImpl.changed(onChange);
            // Like "less", this action captures current, so a change to current rebuilds the
            // cached action.
            boolean moreInvalid = onChangeChanged | composerImpl.changed(current) | composerImpl.changed(minimum) | composerImpl.changed(maximum);
            Object moreAction = composerImpl.rememberedValue();
            if (moreInvalid || moreAction == empty) {
                moreAction = new MoreClickAction(onChange, current, minimum, maximum);
                composerImpl.updateRememberedValue(moreAction);
            }
            PracticeSettings.SETTING_KEYS(moreIcon, moreLabel, moreEnabled, (Function0) moreAction, composerImpl, 6);
            // Closes the row node opened by f0 above; it must pair with that call.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
