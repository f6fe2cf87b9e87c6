package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Restarts a path level: cancels any running job, clears the selection, busy flag, message and
 * payload, records the level, then launches a fresh load.
 */
public final class StateResetAction2 implements Function0 {
    public final w0.v0_2 _sl;
    public final ApiClient _ts;
    public final PathLevel _level;
    public final pb.w_2 _scope;
    public final w0.v0_2 _job;
    public final w0.v0_2 _selection;
    public final w0.v0_2 _busy;
    public final w0.v0_2 _message;
    public final w0.v0_2 _payload;
    public final w0.v0_2 _levelState;
    public final w0.v0_2 _source;

    public StateResetAction2(PathLevel pathLevel, pb.w_2 coroutineScope, w0.v0_2 jobState, w0.v0_2 selectionState, w0.v0_2 busyState, w0.v0_2 messageState, w0.v0_2 payloadState, w0.v0_2 levelState, w0.v0_2 sourceState, ApiClient apiClient, w0.v0_2 extraState) {
        this._level = pathLevel;
        this._scope = coroutineScope;
        this._job = jobState;
        this._selection = selectionState;
        this._busy = busyState;
        this._message = messageState;
        this._payload = payloadState;
        this._levelState = levelState;
        this._source = sourceState;
        this._ts = apiClient;
        this._sl = extraState;
    }

    @Override
    public final Object invoke() {
        int level = this._level.level;
        pb.y0_2 job = (pb.y0_2) this._job.getValue();
        // The previous job is cancelled first so its late result cannot overwrite the freshly
        // cleared state.
        if (job != null) {
            job.e(null);
        }
        this._selection.setValue(null);
        this._busy.setValue(Boolean.FALSE);
        this._message.setValue(null);
        this._payload.setValue(null);
        // The level is stored before launching so the new load sees the selected level.
        this._levelState.setValue(Integer.valueOf(level));
        pb.y_2.w(this._scope, null, new ValueUpdateContinuation(this._source, this._ts, this._sl, this._busy, this._message, this._payload, null, 1), 3);
        return a8.d0_2.a;
    }
}
