/*
 * Composable content for a bordered, clickable sign-out row with an icon and a localized label.
 * When the runtime does not allow a skip, it builds the row modifier, remembers a click handler
 * keyed on onSignOut, emits a layout node, and fills it with the icon and text in the captured
 * color. Otherwise it skips to the group end. The expanded and menuState states are shared with
 * the click handler, and expanded also decides whether the row is clickable.
 */
package app;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.ComponentsKt;

public final class SignOutRowContent implements Function2 {
    public final Function0 onSignOut;
    /**
     * expanded is read as a Boolean, and while it is true the row is not clickable.
     */
    public final MutableState expanded;
    public final MutableState menuState;
    public final long color;

    public SignOutRowContent(Function0 onSignOut, MutableState expanded, MutableState menuState, long color) {
        this.onSignOut = onSignOut;
        this.expanded = expanded;
        this.menuState = menuState;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changed;
        // For example, changed 2 gives shouldRun false and forceFlag 0, while changed 3 gives
        // shouldRun true and forceFlag 1.
        boolean shouldRun = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            // Metrics.base serves both as the border width and as the argument of the
            // RoundedCornerShape, so the two stay equal.
            float borderWidth = Metrics.base;
            long borderColor = r1.t_2.c;
            Modifier.Companion companion = k1.n_2.a;
            Modifier bordered = ComponentsKt.applyCloud(companion, borderWidth, borderColor);
            RoundedCornerShape shape = f0.h_2.a(borderWidth);
            State expanded = this.expanded;
            boolean enabled = !(Boolean) expanded.getValue();
            Function0 onSignOut = this.onSignOut;
            // The handler is rebuilt only when onSignOut changed or the remembered slot equals
            // w0.l_2.a. Otherwise the stored instance is reused, which keeps the clickable
            // modifier's callback stable across recompositions.
            boolean callbackChanged = composerImpl.changed(onSignOut);
            Object remembered = composerImpl.rememberedValue();
            if (callbackChanged || remembered == w0.l_2.a) {
                // The handler captures onSignOut, menuState and expanded, so it can change both
                // states when clicked.
                remembered = new b0.m_2(onSignOut, this.menuState, expanded, 11);
                composerImpl.updateRememberedValue(remembered);
            }
            Modifier clickable = ComponentsKt.clickableShape(bordered, shape, enabled, (Function0) remembered);
            float padding = Spacing.getLarge();
            Modifier padded = z.c_2.v(clickable, padding, Spacing.getSmall());
            MeasurePolicy rowPolicy = z.m1_2.a(Arrangements.spaced, k1.d_2.r, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = k1.a_2.c(padded, composerImpl);
            l2.h_2.c.getClass();
            Function0 factory = l2.g_2.b;
            // The node steps run in a fixed order: start the reusable node, create or reuse it,
            // apply rowPolicy, localMap, keyHash and the materialized modifier through the w0.r_2
            // calls, emit the icon and text, then endNode. Dropping or moving a step would leave
            // the start and end calls unpaired.
            composerImpl.startReusableNode();
            // getInserting is true when this node is being composed for the first time, so a new
            // node is built from factory. On later passes the existing node is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            w0.r_2.H(rowPolicy, l2.g_2.f, composerImpl);
            w0.r_2.H(localMap, l2.g_2.e, composerImpl);
            w0.r_2.w(composerImpl, keyHash, l2.g_2.g);
            w0.r_2.D(l2.g_2.h, composerImpl);
            w0.r_2.H(materialized, l2.g_2.d, composerImpl);
            ImageVector icon = AppIcons.signOut;
            Modifier iconModifier = z.r1_2.l(companion, padding);
            long color = this.color;
            // The icon has no content description and uses the same captured color as the label
            // text.
            t0.i_2.b(icon, null, iconModifier, color, composerImpl, 438);
            // The label comes from StringResources under the key sign_out, in body text style.
            t0.h0_2.a(StringResources.of("sign_out"), null, color, TextStyles.getBody(), a3.y_2.n, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    1597440, 0, 262058);
            composerImpl.endNode();
        } else {
            // When skipping, no node or remembered value is touched, so the previously emitted row
            // stays as it is.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
