/*
 * Action that launches a TeacherFetchJob in the given coroutine scope. It does nothing when the
 * target JSON is null or when inFlight is already true. Otherwise it sets inFlight to true and
 * launches a job that receives the ApiClient, target, callback, onFinished and the same inFlight
 * state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonObject;

public final class GuardedLaunch implements Function0 {
    public final int mode;
    public final JsonObject target;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState inFlight;
    public final ApiClient owner;
    public final kotlin.jvm.functions.Function1 callback;
    public final Function0 onFinished;

    /**
     * Arguments are target, scope, inFlight, client, callback, onFinished, then mode.
     */
    public GuardedLaunch(JsonObject jSONObject, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, ApiClient apiClient, kotlin.jvm.functions.Function1 callback, Function0 function0, int i) {
        this.mode = i;
        this.target = jSONObject;
        this.$scope = coroutineScope;
        this.inFlight = mutableState;
        this.owner = apiClient;
        this.callback = callback;
        this.onFinished = function0;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                JsonObject jSONObject = this.target;
                if (jSONObject != null) {
                    androidx.compose.runtime.MutableState mutableState = this.inFlight;
                    // inFlight must hold a non-null Boolean. Because it is set true before the
                    // launch, any further invocation while it stays true returns without starting
                    // another job.
                    if (!((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(Boolean.TRUE);
                        // The last job argument is 0 here and 1 in the default branch, which is
                        // the only difference between the two branches.
                        TeacherFetchJob fetchJob = new TeacherFetchJob(this.owner, jSONObject, this.callback, this.onFinished, mutableState, null, 0);
                        kotlinx.coroutines.CoroutineScope coroutineScope = this.$scope;
                        // The launch result is discarded, so this action keeps no handle for
                        // cancelling the job.
                        pb.y_2.w(coroutineScope, null, fetchJob, 3);
                    }
                }
                return unit;
            default:
                JsonObject jSONObject2 = this.target;
                if (jSONObject2 != null) {
                    androidx.compose.runtime.MutableState mutableState2 = this.inFlight;
                    if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                        mutableState2.setValue(Boolean.TRUE);
                        TeacherFetchJob fetchJob2 = new TeacherFetchJob(this.owner, jSONObject2, this.callback, this.onFinished, mutableState2, null, 1);
                        kotlinx.coroutines.CoroutineScope coroutineScope2 = this.$scope;
                        pb.y_2.w(coroutineScope2, null, fetchJob2, 3);
                    }
                }
                return unit;
        }
    }
}
