/*
 * Recomposition callback that redraws CallbackServer.Screen with the full set of screen inputs
 * captured at construction. These are navigation and path state, settings, offset and scale,
 * modifier, scene, report, three callbacks, an overlay, extras, a selection callback and a
 * composable content slot. Both flag words from the original call are kept, and each goes through
 * w0.r_2.K before being passed last.
 */
package app;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.CallbackServer;
import app.ui.NavigationState;
import app.ui.PathState;
import app.ui.Report;
import app.ui.Scene;

public final class ScreenRecompose implements Function2 {
    public final NavigationState navigation;
    public final PathState path;
    public final ScreenSettings settings;
    /**
     * offset and scale are passed on as plain floats, and no range is checked here.
     */
    public final float offset;
    public final float scale;
    public final Modifier modifier;
    public final Scene scene;
    public final Report report;
    public final Function1 onUpdate;
    public final Function1 onPick;
    public final Function0 onBack;
    public final Function2 overlay;
    public final ScreenExtras extras;
    public final Function1 onSelect;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    /**
     * changedFlags gets bit 1 set before w0.r_2.K, so 16 becomes 17. defaultFlags goes through
     * w0.r_2.K as it is.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The parameter order mirrors Screen's, so adding or reordering a Screen parameter means
     * changing this constructor, the fields and the call together.
     */
    public ScreenRecompose(NavigationState navigation, PathState path, ScreenSettings settings, float offset, float scale, Modifier modifier, Scene scene, Report report, Function1 onUpdate, Function1 onPick, Function0 onBack, Function2 overlay, ScreenExtras extras, Function1 onSelect, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changedFlags, int defaultFlags) {
        this.navigation = navigation;
        this.path = path;
        this.settings = settings;
        this.offset = offset;
        this.scale = scale;
        this.modifier = modifier;
        this.scene = scene;
        this.report = report;
        this.onUpdate = onUpdate;
        this.onPick = onPick;
        this.onBack = onBack;
        this.overlay = overlay;
        this.extras = extras;
        this.onSelect = onSelect;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        int updatedFlags = w0.r_2.K(this.changedFlags | 1);
        // Unlike ListRecompose and QuizRecompose, this class also passes defaultFlags through
        // w0.r_2.K instead of forwarding it raw.
        int updatedDefaults = w0.r_2.K(this.defaultFlags);
        CallbackServer.Screen(this.navigation, this.path, this.settings, this.offset, this.scale, this.modifier, this.scene, this.report, this.onUpdate, this.onPick, this.onBack, this.overlay, this.extras, this.onSelect, this.content, composer, updatedFlags, updatedDefaults);
        return Unit.INSTANCE;
    }
}
