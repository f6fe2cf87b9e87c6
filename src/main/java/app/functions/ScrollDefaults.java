/*
 * Provides the placeholder scroll state used before the first measure, and a composable helper
 * that remembers a LazyListState. rememberScrollState keeps a StateFactory in the composition and
 * passes it to Saveables.rememberSaved together with LazyListState.saver.
 */
package app.functions;

import collections.EmptyItems;

import kotlin.coroutines.EmptyCoroutineContext;

import defaults.UnitDefaults;

import dispatch.Scopes;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Composer;

import saveable.Saveables;

import saving.StateSaver;

import tasks.TaskScope;

import units.Bounds;
import units.Scale;

public abstract class ScrollDefaults {

    /** Layout state used before the first measure pass. */
    public static final ScrollState EMPTY_STATE;

    static {
        EmptyMeasureResult measureResult = new EmptyMeasureResult();
        Orientation axis = Orientation.Vertical;
        TaskScope scope = Scopes.scopeOf(EmptyCoroutineContext.INSTANCE);
        Scale scale = UnitDefaults.defaultScale();
        long bounds = Bounds.create(0, 0, 0, 15);
        EMPTY_STATE = new ScrollState(null, 0, false, 0.0F, measureResult, 0.0F, false, scope, scale, bounds, EmptyItems.EMPTY, 0, 0, 0, false, axis, 0, 0);
    }

    public static final LazyListState rememberScrollState(int initial, Composer composer, int masked) {
        // Bit 0 of masked marks initial as defaulted, in which case index 0 is used.
        int initial2 = (masked & 1) != 0 ? 0 : initial;
        Object[] inputs = new Object[0];
        StateSaver saver = LazyListState.saver;
        // The non-short-circuit | runs both changed calls, so the composer checks both inputs on
        // every composition.
        boolean changed = ((GapComposer) composer).changed(initial2) | ((GapComposer) composer).changed(0);
        GapComposer defaultComposer = (GapComposer) composer;
        Object factory = defaultComposer.rememberedValue();
        // A new factory is built only when the initial index changed or nothing is remembered yet;
        // otherwise the cached factory is reused.
        if (changed || factory == Composer.Companion.getEmpty()) {
            factory = new StateFactory(initial2);
            defaultComposer.updateRememberedValue(factory);
        }
        return (LazyListState) Saveables.rememberSaved(inputs, saver, (Function0) factory, defaultComposer, 0);
    }
}
