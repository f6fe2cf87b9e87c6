package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Map;

/**
 * Pointer input handler that runs a gesture loop with ResultLoader and forwards all captured
 * state.
 */
public final class PointerHandler3 implements PointerInputEventHandler {
    public final w0.v0_2 startState;
    public final w0.v0_2 endState;
    public final w0.v0_2 mainState;
    public final w0.v0_2 sideState;
    public final Map itemMap;
    public final float threshold;
    public final pb.w_2 gestureHelper;
    public final r.u_2 listState;
    public final w0.v0_2 dragState;
    public final w0.v0_2 scrollState;
    public final w0.v0_2 flingState;

    /**
     * The eleven constructor arguments must keep this order. ResultLoader receives them in the
     * same order, with flingState last.
     */
    public PointerHandler3(w0.v0_2 mutableState, w0.v0_2 mutableState2, w0.v0_2 mutableState3, w0.v0_2 mutableState4, Map map, float f, pb.w_2 scope, r.u_2 listState, w0.v0_2 mutableState5, w0.v0_2 mutableState6, w0.v0_2 mutableState7) {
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
    public final Object invoke(f2.d0_2 pointerScope, e8.c_2 continuation) {
        w0.v0_2 mutableState = this.flingState;
        w0.v0_2 mutableState2 = this.startState;
        w0.v0_2 mutableState3 = this.endState;
        // The trailing null is ResultLoader's continuation slot, which v.t2_2.f supplies when it
        // runs.
        Object result = v.t2_2.f(pointerScope, new ResultLoader(mutableState2, mutableState3, this.mainState, this.sideState, this.itemMap, this.threshold, this.gestureHelper, this.listState, this.dragState, this.scrollState, mutableState, null), continuation);
        // Propagates suspension and returns Unit only once the gesture loop finishes.
        if (result == f8.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return a8.d0_2.a;
    }
}
