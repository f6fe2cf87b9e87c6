/*
 * One coroutine body class that serves six unrelated jobs selected by caseIndex. They are:
 * starting two TextRowKt bodies, nulling two states and setting an int state to -1, setting an int
 * state to a list's size, loading a scene's glosses and planet table, starting two PulseAnimator
 * jobs, and invoking a callback with a course. Each run calls create, which copies the captures
 * into a fresh instance, and then invokeSuspend on that copy. Cases 0, 3 and 4 take the coroutine
 * scope as receiver, while cases 1, 2 and 5 ignore it and keep the receiver set at construction.
 */
package app.chat.ui;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.ResultKt;
import app.ui.AppContextHolder;
import app.ui.Scene;
import app.ui.ChatHistoryKt;
import app.ui.ColorTable;
import app.ui.Course;
import app.ui.PulseAnimator;
import app.ui.VoiceCommands;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.animation.core.Animatable;

public final class SpaceSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The captures are untyped, and each case casts them to fixed types, so a mismatched pair
     * throws ClassCastException in create or invokeSuspend.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final int caseIndex;
    /**
     * Not final, because create assigns it after construction for cases 0, 3 and 4, where it holds
     * the CoroutineScope.
     */
    public Object receiver;


    public SpaceSuspendLambda(Object firstCapture, Object secondCapture, Continuation continuation, int label) {
        // Arity 2 matches invoke's scope and continuation parameters.
        super(2, continuation);
        this.caseIndex = label;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (caseIndex) {
            case 0: {
                // No receiver is copied from this instance; the scope passed in becomes the new
                // copy's receiver.
                SpaceSuspendLambda spaceSuspendLambda = new SpaceSuspendLambda((PointerInputScope) this.firstCapture, (TextDragObserver) this.secondCapture, continuation, 0);
                spaceSuspendLambda.receiver = value;
                return spaceSuspendLambda;
            }
            case 1:
                // Cases 1, 2 and 5 ignore value and pass on this instance's receiver.
                return new SpaceSuspendLambda((MutableState) this.receiver, (MutableState) this.firstCapture, (androidx.compose.runtime.MutableIntState) this.secondCapture, continuation, 1);
            case 2:
                return new SpaceSuspendLambda((androidx.compose.runtime.snapshots.SnapshotStateList) this.receiver, (State) this.firstCapture, (androidx.compose.runtime.MutableIntState) this.secondCapture, continuation, 2);
            case 3: {
                SpaceSuspendLambda spaceSuspendLambda = new SpaceSuspendLambda((Scene) this.firstCapture, (String) this.secondCapture, continuation, 3);
                spaceSuspendLambda.receiver = value;
                return spaceSuspendLambda;
            }
            case 4: {
                SpaceSuspendLambda spaceSuspendLambda = new SpaceSuspendLambda((Animatable) this.firstCapture, (Animatable) this.secondCapture, continuation, 4);
                spaceSuspendLambda.receiver = value;
                return spaceSuspendLambda;
            }
            default:
                return new SpaceSuspendLambda((Course) this.receiver, (Course) this.firstCapture, (Function1) this.secondCapture, continuation, 5);
        }
    }

    /**
     * Cases 0 and 3 return whatever invokeSuspend returns; every other case runs the body and
     * returns Unit.
     */
    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int caseIndex = this.caseIndex;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (caseIndex) {
            case 0:
                return ((SpaceSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                SpaceSuspendLambda spaceSuspendLambda = (SpaceSuspendLambda) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                spaceSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SpaceSuspendLambda spaceSuspendLambda = (SpaceSuspendLambda) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                spaceSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            case 3:
                return ((SpaceSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4: {
                SpaceSuspendLambda spaceSuspendLambda = (SpaceSuspendLambda) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                spaceSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                SpaceSuspendLambda spaceSuspendLambda = (SpaceSuspendLambda) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                spaceSuspendLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        Object captured = secondCapture;
        Object captured2 = firstCapture;
        switch (caseIndex) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                CoroutineStart dispatcherType = CoroutineStart.DEFAULT;
                // Two TextRowKt bodies, tagged 1 and 2, go to pb.y_2.w in the receiver scope with
                // the same pointer scope and observer, and the value of the second call is
                // returned.
                pb.y_2.w(scope, null, new TextRowKt((PointerInputScope) captured2, (TextDragObserver) captured, null, 1), 1);
                return pb.y_2.w(scope, null, new TextRowKt((PointerInputScope) captured2, (TextDragObserver) captured, null, 2), 1);
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                MutableState state = (MutableState) this.receiver;
                ProvidableCompositionLocal chatActions = ChatHistoryKt.LocalChatActions;
                // receiver, then firstCapture, are set to null, then the int state to -1, with no
                // suspension between these steps.
                state.setValue(null);
                ((MutableState) captured2).setValue(null);
                ((androidx.compose.runtime.MutableIntState) ((androidx.compose.runtime.MutableIntState) captured)).setIntValue(-1);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                State atBottom = (State) captured2;
                ProvidableCompositionLocal chatActions = ChatHistoryKt.LocalChatActions;
                // The Boolean cast throws if atBottom holds null. When the value is false, the int
                // state takes the list's current size, so 12 items gives 12; when it is true,
                // nothing changes.
                if (!(Boolean) atBottom.getValue()) {
                    androidx.compose.runtime.MutableIntState scrollState = (androidx.compose.runtime.MutableIntState) captured;
                    int itemCount = ((androidx.compose.runtime.snapshots.SnapshotStateList) this.receiver).size();
                    ((androidx.compose.runtime.MutableIntState) scrollState).setIntValue(itemCount);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                String key = (String) captured;
                Object glossesObj;
                try {
                    // For key "earth" the two reads use space/earth.glosses.txt and
                    // space/earth.planet.bin.
                    String path = "space/" + key + ".glosses.txt";
                    // Any Throwable is caught and turned into a failure value, so a failed glosses
                    // read does not stop the planet read.
                    glossesObj = AppContextHolder.readLines(AppContextHolder.openAsset(path));
                } catch (Throwable error) {
                    glossesObj = ResultKt.createFailure(error);
                }
                Throwable failure = a8.o_2.a(glossesObj);
                if (failure != null) {
                    // A failure is printed to standard output with the key, and the table is still
                    // built.
                    String message = "LexiSpace: " + key + " glosses failed: " + failure;
                    System.out.println(message);
                }
                // On failure b8.w_2.h stands in for the glosses, and planets becomes null, so
                // ColorTable can receive null for the table.
                List glosses = (List) (glossesObj instanceof kotlin.Result.Failure ? b8.w_2.h : glossesObj);
                Object tableObj;
                try {
                    String path = "space/" + key + ".planet.bin";
                    tableObj = VoiceCommands.decodePlanets(AppContextHolder.readAssetBytes(path));
                } catch (Throwable error) {
                    tableObj = ResultKt.createFailure(error);
                }
                Throwable planetFailure = a8.o_2.a(tableObj);
                if (planetFailure != null) {
                    String message = "LexiSpace: " + key + " planets failed: " + planetFailure;
                    System.out.println(message);
                }
                int[] planets = (int[]) (tableObj instanceof kotlin.Result.Failure ? null : tableObj);
                return new ColorTable((Scene) captured2, glosses, planets);
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Tags 1 and 2 each get one of the two Animatable captures; both go to pb.y_2.w in
                // the receiver scope, and the body returns straight after.
                PulseAnimator animatorJob = new PulseAnimator(1, null, (Animatable) captured2);
                PulseAnimator animatorJob2 = new PulseAnimator(2, null, (Animatable) captured);
                pb.y_2.w(scope, null, animatorJob, 3);
                pb.y_2.w(scope, null, animatorJob2, 3);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Course localKey = (Course) this.receiver;
                // The callback runs only when receiver is null and firstCapture is not: a null
                // receiver with course A calls it with A, while a non-null receiver skips it.
                if (localKey == null) {
                    Course key = (Course) captured2;
                    if (key != null) {
                        ((Function1) captured).invoke(key);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets receiver directly; create uses this form for cases 1, 2 and 5.
     */
    public SpaceSuspendLambda(Object receiver, Object firstCapture, Object secondCapture, Continuation continuation, int label) {
        super(2, continuation);
        this.caseIndex = label;
        this.receiver = receiver;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }
}
