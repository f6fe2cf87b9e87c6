/*
 * Pointer input handler with three shared instances whose kind chooses how a pointer input scope
 * is processed. Kind 0 runs TapGestureDetector.detectTapGestures with a TapAction callback; kinds
 * 1 and 2 run a FlowCollectCoroutine inside awaitPointerEventScope, differing only in that
 * coroutine's last argument. Each branch returns the suspension marker unchanged when the call
 * suspends, and Unit when it completes.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import gestures.TapGestureDetector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl;

public final class PointerDragHandler implements PointerInputEventHandler {
    public static final PointerDragHandler TAP;
    public static final PointerDragHandler LONG_PRESS;
    public static final PointerDragHandler DRAG;
    public final int kind;

    static {
        // The three instances are built once here with kinds 0, 1 and 2 and then shared by every
        // user.
        TAP = new PointerDragHandler(0);
        LONG_PRESS = new PointerDragHandler(1);
        DRAG = new PointerDragHandler(2);
    }

    public PointerDragHandler(int i) {
        this.kind = i;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                TapAction tapAction = new TapAction(4);
                Object result = TapGestureDetector.detectTapGestures(scope, null, null, tapAction, continuation, 7);
                // COROUTINE_SUSPENDED must be passed back as is so the caller suspends too; any
                // other result means detection has finished.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            case 1:
                FlowCollectCoroutine flowCollectCoroutine = new FlowCollectCoroutine(2, null, 0);
                // The scope must be a SuspendingPointerInputModifierNodeImpl, otherwise this cast
                // throws ClassCastException.
                Object result2 = ((SuspendingPointerInputModifierNodeImpl) scope).awaitPointerEventScope(flowCollectCoroutine, continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result2;
            default:
                FlowCollectCoroutine flowCollectCoroutine2 = new FlowCollectCoroutine(2, null, 1);
                Object result3 = ((SuspendingPointerInputModifierNodeImpl) scope).awaitPointerEventScope(flowCollectCoroutine2, continuation);
                if (result3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result3;
        }
    }
}
