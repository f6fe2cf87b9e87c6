/*
 * Recomposition callback that redraws MapRenderer.Content with a scene, path state, report
 * dictionary, navigation state, two floats, five callbacks and an overlay composable, all captured
 * at construction. Arguments are forwarded in the same order the constructor takes them, so the
 * constructor, fields and call must change together.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.Dictionary;
import app.ui.MapRenderer;
import app.ui.NavigationState;
import app.ui.PathState;
import app.ui.Scene;

public final class MapRecompose implements Function2 {
    public final Scene scene;
    public final PathState path;
    public final Dictionary report;
    public final NavigationState navigation;
    public final float startValue;
    /**
     * onUpdate and onPick take one argument each, while onOpen, onDismiss and onConfirm take none.
     */
    public final Function1 onUpdate;
    public final Function1 onPick;
    public final Function0 onOpen;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function2 overlay;
    public final float endValue;

    public MapRecompose(Scene scene, PathState path, Dictionary report, NavigationState navigation, float startValue, Function1 onUpdate, Function1 onPick, Function0 onOpen, Function0 onDismiss, Function0 onConfirm, Function2 overlay, float endValue, int mask) {
        this.scene = scene;
        this.path = path;
        this.report = report;
        this.navigation = navigation;
        this.startValue = startValue;
        this.onUpdate = onUpdate;
        this.onPick = onPick;
        this.onOpen = onOpen;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.overlay = overlay;
        this.endValue = endValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The flags are always w0.r_2.K(1), and the runtime's change value does not reach Content.
        int updatedFlags = w0.r_2.K(1);
        MapRenderer.Content(this.scene, this.path, this.report, this.navigation, this.startValue, this.onUpdate, this.onPick, this.onOpen, this.onDismiss, this.onConfirm, this.overlay, this.endValue, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
