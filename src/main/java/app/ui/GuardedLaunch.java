package app.ui;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonObject;

/**
 * The two modes differ only in the last argument passed to TeacherFetchJob.
 */
public final class GuardedLaunch implements Function0 {
    public final int mode;
    public final JsonObject target;
    public final pb.w_2 $scope;
    public final w0.v0_2 inFlight;
    public final ApiClient owner;
    public final p8.j_2 callback;
    public final Function0 onFinished;

    public GuardedLaunch(JsonObject jSONObject, pb.w_2 coroutineScope, w0.v0_2 mutableState, ApiClient apiClient, p8.j_2 callback, Function0 function0, int i) {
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
        a8.d0_2 unit = a8.d0_2.a;
        switch (mode) {
            case 0:
                JsonObject jSONObject = this.target;
                // With a null target nothing happens, and inFlight stays untouched.
                if (jSONObject != null) {
                    w0.v0_2 mutableState = this.inFlight;
                    // inFlight is set to true before the launch. A second invoke while it is true
                    // does nothing, so only one fetch starts at a time.
                    if (!((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(Boolean.TRUE);
                        TeacherFetchJob fetchJob = new TeacherFetchJob(this.owner, jSONObject, this.callback, this.onFinished, mutableState, null, 0);
                        pb.w_2 coroutineScope = this.$scope;
                        // The launched job is not kept here, so this action cannot cancel it.
                        pb.y_2.w(coroutineScope, null, fetchJob, 3);
                    }
                }
                return unit;
            default:
                JsonObject jSONObject2 = this.target;
                if (jSONObject2 != null) {
                    w0.v0_2 mutableState2 = this.inFlight;
                    if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                        mutableState2.setValue(Boolean.TRUE);
                        TeacherFetchJob fetchJob2 = new TeacherFetchJob(this.owner, jSONObject2, this.callback, this.onFinished, mutableState2, null, 1);
                        pb.w_2 coroutineScope2 = this.$scope;
                        pb.y_2.w(coroutineScope2, null, fetchJob2, 3);
                    }
                }
                return unit;
        }
    }
}
