/*
 * Stores the arguments of a ListPanel.list call so it can be run again as a (Composer, Int)
 * function.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.DataFlow;

public final class ListCall implements Function2 {
    public final DataFlow source;
    public final ArrayList items;
    public final boolean fake;
    public final boolean noSource;
    public final float height;
    public final Modifier modifier;
    public final Function0 onSource;

    /**
     * The trailing int is accepted and not stored.
     */
    public ListCall(DataFlow source, ArrayList items, boolean fake, boolean noSource, float height, Modifier modifier, Function0 onSource, int unused) {
        this.source = source;
        this.items = items;
        this.fake = fake;
        this.noSource = noSource;
        this.height = height;
        this.modifier = modifier;
        this.onSource = onSource;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is not used. A mask built from 1 is passed instead, as ActionCall does for
        // host entries.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ListPanel.list(source, items, fake, noSource, height, modifier, onSource, composer, flags);
        return Unit.INSTANCE;
    }
}
