// Shim: R8 merged several kotlinx.coroutines facades (BuildersKt, CoroutineScopeKt, TimeoutKt, DelayKt, JobKt,
// ExceptionsKt) into pb.y_2; each member hands on to the real one. Java, so Kotlin callers can pass a
// continuation by hand (suspend functions take it as their last JVM parameter).
package pb;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.TimeoutKt;

import java.util.concurrent.CancellationException;

public final class y_2 {
    private y_2() {
    }

    /** launch$default with the context (always defaulted) dropped; mask bit 2 defaults the start. */
    public static Job w(CoroutineScope scope, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE,
                (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start, block);
    }

    /** The same launch for a block that Kotlin types as a suspend function (a class implementing one). */
    public static Job w(CoroutineScope scope, CoroutineStart start, Object block, int mask) {
        return w(scope, start, (Function2) block, mask);
    }

    public static Object j(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static Object F(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Object G(long timeMillis, Function2 block, Continuation continuation) {
        return TimeoutKt.withTimeoutOrNull(timeMillis, block, continuation);
    }

    public static Object k(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    public static boolean t(CoroutineContext context) {
        return JobKt.isActive(context);
    }

    public static void l(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static Object i(Job job, Continuation continuation) {
        return JobKt.cancelAndJoin(job, continuation);
    }

    public static Job p(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    public static CancellationException a(String message, Throwable cause) {
        return ExceptionsKt.CancellationException(message, cause);
    }
}
