// Shim: R8 merged kotlinx.coroutines.flow facades (FlowKt's distinctUntilChanged, first, collectLatest) and
// SharedFlowKt's NO_VALUE marker into sb.y_2; each member hands on to the real one. Java, so Kotlin callers can
// pass a continuation by hand and NO_VALUE (internal in Kotlin) can be read.
package sb;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class y_2 {
    /** NO_VALUE: the initial value a shared (not state) flow is started with. */
    public static final Object a_3 = SharedFlowKt.NO_VALUE;

    private y_2() {
    }

    public static Flow g(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    /** first(predicate). */
    public static Object i(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.first(flow, predicate, continuation);
    }

    public static Object f(Flow flow, Function2 action, Continuation continuation) {
        return FlowKt.collectLatest(flow, action, continuation);
    }
}
