// Shim: R8's merged group of the two gesture loops that foundation's
// detectDownAndDragGesturesWithObserver launches (SpaceSuspendLambda case 0): kind 1 the pre-drag loop
// (down and up), kind 2 the drag loop. Both are private in LongPressTextDragObserver.kt (and their
// access$ bridges synthetic), so the served functions are reached by reflection.
package app.chat.ui;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.animation.FoundationPrivates;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TextRowKt extends SuspendLambda implements Function2<Object, Object, Object> {
    private final PointerInputScope scope;
    private final TextDragObserver observer;
    private final int kind;
    private int label;

    public TextRowKt(PointerInputScope scope, TextDragObserver observer, Continuation continuation, int kind) {
        super(2, continuation);
        this.scope = scope;
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new TextRowKt(scope, observer, continuation, kind);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((TextRowKt) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            String name = kind == 1 ? "detectPreDragGesturesWithObserver" : "detectDragGesturesWithObserver";
            Object done = FoundationPrivates.call(LongPressTextDragObserverKt.class, name, null,
                    new Class<?>[] {PointerInputScope.class, TextDragObserver.class, Continuation.class}, scope, observer, this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return done;
        }
        return Unit.INSTANCE;
    }
}
