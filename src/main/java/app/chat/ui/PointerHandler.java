/*
 * Supplies the suspending body of a Compose pointer-input modifier, picking one of seven gesture
 * setups by caseIndex and casting target to the type that setup needs. Cases 0, 1, 2 and 5 hand a
 * coroutine object to t2_2.f together with the pointer scope. Case 3 calls awaitPointerEventScope
 * directly, and case 4 and the default run a coroutine through pb.y_2.j. Each case returns
 * COROUTINE_SUSPENDED when the inner call suspends and Unit otherwise.
 */
package app.chat.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.ui.ChatStreamCoroutine;
import app.ui.FlowWatchCoroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import v.s2_2;
import v.t2_2;

public final class PointerHandler implements PointerInputEventHandler {
    /**
     * Values 0 to 5 have their own case; any other value runs the default branch, which casts
     * target to t.d0_2.
     */
    public final int caseIndex;
    public final Object target;


    public PointerHandler(int label, Object target) {
        this.caseIndex = label;
        this.target = target;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        int caseIndex = this.caseIndex;
        Object self = target;
        Object unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                r0.n0_2 dragState = (r0.n0_2) self;
                f2.i_2 bounds = dragState.z;
                r0.l0_2 config = dragState.y_3;
                androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl scope = (androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl) pointerScope;
                // getClass() throws NullPointerException on a null scope before it is used
                // further.
                scope.getClass();
                // The ViewConfiguration returned for the scope is wrapped in c0.i1_2 and passed,
                // together with the drag state's z and y_3 fields, into the o0.c_2 body.
                androidx.compose.ui.platform.ViewConfiguration coordinator = l2.l_2.v(scope).getViewConfiguration();
                c0.i1_2 holder = new c0.i1_2(coordinator);
                Object result = t2_2.f(pointerScope, new o0.c_2(holder, bounds, config, null), continuation);
                // Any result other than COROUTINE_SUSPENDED becomes Unit, so the caller sees only
                // the suspension marker or Unit; the return line applies the same choice again.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) result = unit;
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 1: {
                m0.h_2 menu = (m0.h_2) self;
                // The function reference points at tryShowContextMenu on this menu object, so
                // FlowWatchCoroutine with tag 1 calls back into that method.
                ab.g_2 funcRef = new ab.g_2(1, menu, m0.h_2.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 17);
                Object result = t2_2.f(pointerScope, new FlowWatchCoroutine(funcRef, null, 1), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != coroutineSingletons) result = unit;
                return result == coroutineSingletons ? result : unit;
            }
            case 2: {
                o0.d_2 selection = (o0.d_2) self;
                Object result = t2_2.f(pointerScope, new o0.c_2(selection, null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 3: {
                Function1 shape = (Function1) self;
                FlowWatchCoroutine gesture = new FlowWatchCoroutine(shape, null, 2);
                // pointerScope is cast straight to SuspendingPointerInputModifierNodeImpl here, so
                // any other scope type throws ClassCastException.
                Object result = ((androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl) pointerScope).awaitPointerEventScope(gesture, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 4: {
                TextRow row = (TextRow) self;
                // SpaceSuspendLambda case 0 casts its second capture to TextDragObserver in
                // create, so the TextRow passed here must implement it or the start throws
                // ClassCastException.
                Object result = pb.y_2.j(
                    new SpaceSuspendLambda(pointerScope, row, null, 0),
                    continuation
                );
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != coroutineSingletons) result = unit;
                return result == coroutineSingletons ? result : unit;
            }
            case 5: {
                t.i_2 source = (t.i_2) self;
                Object result = t2_2.f(pointerScope, new FlowWatchCoroutine(source, null, 3), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                t.d0_2 listState = (t.d0_2) self;
                // pinLoader is built only when B is true and S is non-null; otherwise
                // ChatStreamCoroutine receives null in that position.
                t.b0_2 pinLoader = listState.B && listState.S != null
                    ? new t.b0_2(listState, 0)
                    : null;
                t.c0_2 main = new t.c0_2(listState, null);
                t.b0_2 onClick = new t.b0_2(listState, 1);
                v.n0_2 dragGate = s2_2.a_3;
                Object result = pb.y_2.j(
                    new ChatStreamCoroutine(pointerScope, main, pinLoader, null, onClick, null),
                    continuation
                );
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != coroutineSingletons) result = unit;
                return result == coroutineSingletons ? result : unit;
            }
        }
    }
}
