/*
 * Composes a full-screen themed backdrop from one of two lazily loaded images, picking the dark or
 * light one by the boolean argument. renderThemedSection opens a restart group, draws the image,
 * then adds either a dimmed box over it in dark mode or DayScaffold.SignInVideo otherwise. Every
 * path closes the group and, when a scope is returned, registers a ModeSwitchContent so the
 * runtime can rerun the section with the same arguments. The shared constants supply the shadow
 * size and the overlay color.
 */
package app.ui;

import kotlin.Lazy;
import draw.ShadowKt;
import foundation.FoundationKt;
import graphics.ArgbColor;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Shape;
import graphics.Shapes;
import layout.BoxMeasurePolicy;
import layout.ModifierHelper;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ScopeUpdateScope;
import scale.ContentScales;
import kotlin.LazyKt;

public abstract class ThemedSectionSupport {
    /**
     * Shadow size used in dark mode, the sum of the outer and inner insets.
     */
    public static final float padding = Dimensions.getOuterInset() + Dimensions.getInnerInset();
    /**
     * Overlay color: the BASE color at half alpha.
     */
    public static final long dimmed = ArgbColor.withAlpha(ArgbColor.BASE, 0.5F);
    public static final long accentColor = AppTheme.getAccentColor();
    /**
     * Each scheme image is loaded on its first getValue and reused afterwards.
     */
    public static final Lazy darkScheme = LazyKt.lazy(new SchemeLoader(10));
    public static final Lazy lightScheme = LazyKt.lazy(new SchemeLoader(11));

    public static final void renderThemedSection(boolean z, Composer composer, int i) {
        ScopeUpdateScope t;
        ModeSwitchContent modeSwitchContent;
        GapComposer composerImpl = (GapComposer) composer;
        composerImpl.startRestartGroup(1990720425);
        if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
            ImageBitmap colorScheme = (ImageBitmap) (z ? (Object) darkScheme.getValue() : (Object) lightScheme.getValue());
            // With no image nothing is drawn; the group is still closed, and the registered
            // ModeSwitchContent gets 1 as its second argument instead of 2.
            if (colorScheme == null) {
                t = composerImpl.endRestartGroup();
                if (t == null) {
                    return;
                }
                modeSwitchContent = new ModeSwitchContent(i, 1, z);
            } else {
                Modifier modifierHelper = ModifierHelper.fillMaxSize;
                Shape shape = Shapes.RECTANGLE;
                Modifier modifier = Modifier.Companion;
                if (z) {
                    modifier = ShadowKt.shadow(modifier, padding, shape);
                }
                FoundationKt.image(colorScheme, null, modifierHelper.then(modifier), ContentScales.DEFAULT, composerImpl, 24624, 232);
                // Separate replace groups for the two branches keep their content apart when the
                // mode flips.
                if (z) {
                    composerImpl.startReplaceGroup(1821891514);
                    BoxMeasurePolicy.box(FoundationKt.background(dimmed, modifierHelper, shape), composerImpl, 6);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1821893412);
                    DayScaffold.SignInVideo(modifierHelper, composerImpl, 438);
                    composerImpl.endReplaceGroup();
                }
                t = composerImpl.endRestartGroup();
                if (t == null) {
                    return;
                }
                modeSwitchContent = new ModeSwitchContent(i, 2, z);
            }
        } else {
            composerImpl.skipToGroupEnd();
            t = composerImpl.endRestartGroup();
            if (t == null) {
                return;
            }
            modeSwitchContent = new ModeSwitchContent(i, 2, z);
        }
        t.updateScope(modeSwitchContent);
    }
}
