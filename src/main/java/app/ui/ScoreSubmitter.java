/*
 * A coroutine body, launched with a CoroutineScope, that scores an answer once feedback is already
 * showing. invoke builds a fresh copy through create and runs it straight away, returning Unit
 * whatever the body does. The body reads the feedback state and may record a submission and report
 * a Correct or Wrong haptic. Every path ends by setting feedback to true, so a first run only
 * turns feedback on and later runs do the scoring.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScoreSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean reset;
    public final String key;
    public final Function1 onResult;
    public final androidx.compose.runtime.MutableState feedback_0;
    public final androidx.compose.runtime.MutableState submitted_0;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ScoreSubmitter submitter = (ScoreSubmitter) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        submitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copying the captured values into a new instance lets each launch run with its own
        // continuation.
        androidx.compose.runtime.MutableState feedback = this.feedback_0;
        androidx.compose.runtime.MutableState submitted = this.submitted_0;
        return new ScoreSubmitter(this.reset, this.key, this.onResult, feedback, submitted, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        androidx.compose.runtime.ProvidableCompositionLocal tone = QuizViewKt.defaultTone;
        androidx.compose.runtime.MutableState feedback = this.feedback_0;
        // Scoring needs both the feedback state already true and the reset flag; a null feedback
        // value fails on unboxing.
        if ((Boolean) feedback.getValue() && this.reset) {
            String key = this.key;
            if (key != null) {
                // Whether the answer counts as correct depends only on the key being in
                // QuizViewKt.feedbackWords.
                boolean contains = QuizViewKt.feedbackWords.contains(key);
                EmptyHolder holder = new EmptyHolder();
                // The submitted state is replaced before onResult runs, so the callback sees the
                // new value.
                this.submitted_0.setValue(holder);
                HapticType haptic = contains ? HapticType.Correct : HapticType.Wrong;
                this.onResult.invoke(haptic);
            }
        }
        // Runs on every path, including when key is null or scoring was skipped.
        feedback.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public ScoreSubmitter(boolean correct, String wordId, Function1 onScore, androidx.compose.runtime.MutableState pendingScore, androidx.compose.runtime.MutableState localScore, Continuation continuation) {
        super(2, continuation);
        this.reset = correct;
        this.key = wordId;
        this.onResult = onScore;
        this.feedback_0 = pendingScore;
        this.submitted_0 = localScore;
    }
}
