/*
 * Pointer input handler. Each time it is started for a PointerInputScope, it builds a fresh
 * ResultLoader from the captured drag states, item map, threshold, coroutine scope and decay spec.
 * It then hands the scope and the loader to v.t2_2.f along with the caller's continuation. The
 * handler itself only holds final references; the gesture state lives in the MutableState fields
 * it shares with whatever created it.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Map;

public final class PointerHandler3 implements PointerInputEventHandler {
    public final androidx.compose.runtime.MutableState startState;
    public final androidx.compose.runtime.MutableState endState;
    public final androidx.compose.runtime.MutableState mainState;
    public final androidx.compose.runtime.MutableState sideState;
    public final Map itemMap;
    public final float threshold;
    public final kotlinx.coroutines.CoroutineScope gestureHelper;
    public final androidx.compose.animation.core.DecayAnimationSpec listState;
    public final androidx.compose.runtime.MutableState dragState;
    public final androidx.compose.runtime.MutableState scrollState;
    public final androidx.compose.runtime.MutableState flingState;

    public PointerHandler3(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, Map map, float f, kotlinx.coroutines.CoroutineScope scope, androidx.compose.animation.core.DecayAnimationSpec listState, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6, androidx.compose.runtime.MutableState mutableState7) {
        this.startState = mutableState;
        this.endState = mutableState2;
        this.mainState = mutableState3;
        this.sideState = mutableState4;
        this.itemMap = map;
        this.threshold = f;
        this.gestureHelper = scope;
        this.listState = listState;
        this.dragState = mutableState5;
        this.scrollState = mutableState6;
        this.flingState = mutableState7;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, kotlin.coroutines.Continuation continuation) {
        androidx.compose.runtime.MutableState mutableState = this.flingState;
        androidx.compose.runtime.MutableState mutableState2 = this.startState;
        androidx.compose.runtime.MutableState mutableState3 = this.endState;
        // The arguments reach ResultLoader in the same order this constructor received them,
        // followed by null. Building the loader per call means each pointer session gets its own
        // instance over the same shared states.
        Object result = v.t2_2.f(pointerScope, new ResultLoader(mutableState2, mutableState3, this.mainState, this.sideState, this.itemMap, this.threshold, this.gestureHelper, this.listState, this.dragState, this.scrollState, mutableState, null), continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends. Any other result means
        // the call finished, and Unit is returned instead.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
