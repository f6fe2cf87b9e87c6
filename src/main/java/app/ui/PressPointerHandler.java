/*
 * Pointer-input handler that installs tap detection on a pointer scope. The tap listener is a
 * HeardWordTap built from three MutableStates and a callback.
 */
package app.ui;

import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import v.s2_2;
import androidx.compose.runtime.MutableState;

public final class PressPointerHandler implements PointerInputEventHandler {
    public final MutableState inputOffset;
    public final MutableState scrollOffset;
    public final Function2 callback;
    public final MutableState shapeState;

    public PressPointerHandler(MutableState inputOffset, MutableState scrollOffset, Function2 callback, MutableState shapeState) {
        this.inputOffset = inputOffset;
        this.scrollOffset = scrollOffset;
        this.callback = callback;
        this.shapeState = shapeState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result = s2_2.detectTapGestures(scope, null, null, new HeardWordTap(inputOffset, scrollOffset, callback, shapeState), continuation, 7);
        // If detection suspends, the COROUTINE_SUSPENDED marker is returned unchanged so the
        // caller suspends too. Any other result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
