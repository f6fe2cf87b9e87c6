package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Restarts a path level: cancels any running job, clears the selection, busy flag, message and
 * payload, records the level, then launches a fresh load.
 */
public final class StateResetAction2 implements Function0 {
    public final androidx.compose.runtime.MutableState _sl;
    public final ApiClient _ts;
    public final PathLevel _level;
    public final kotlinx.coroutines.CoroutineScope _scope;
    public final androidx.compose.runtime.MutableState _job;
    public final androidx.compose.runtime.MutableState _selection;
    public final androidx.compose.runtime.MutableState _busy;
    public final androidx.compose.runtime.MutableState _message;
    public final androidx.compose.runtime.MutableState _payload;
    public final androidx.compose.runtime.MutableState _levelState;
    public final androidx.compose.runtime.MutableState _source;

    public StateResetAction2(PathLevel pathLevel, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState jobState, androidx.compose.runtime.MutableState selectionState, androidx.compose.runtime.MutableState busyState, androidx.compose.runtime.MutableState messageState, androidx.compose.runtime.MutableState payloadState, androidx.compose.runtime.MutableState levelState, androidx.compose.runtime.MutableState sourceState, ApiClient apiClient, androidx.compose.runtime.MutableState extraState) {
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
        int level = this._level.getLevel();
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this._job.getValue();
        // The previous job is cancelled first so its late result cannot overwrite the freshly
        // cleared state.
        if (job != null) {
            job.cancel(null);
        }
        this._selection.setValue(null);
        this._busy.setValue(Boolean.FALSE);
        this._message.setValue(null);
        this._payload.setValue(null);
        // The level is stored before launching so the new load sees the selected level.
        this._levelState.setValue(Integer.valueOf(level));
        this._job.setValue(pb.y_2.w(this._scope, null, new ValueUpdateContinuation(this._source, this._ts, this._sl, this._busy, this._message, this._payload, null, 1), 3));
        return kotlin.Unit.INSTANCE;
    }
}
