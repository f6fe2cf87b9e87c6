package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ScrollState;
import kotlinx.serialization.json.JsonObject;

/**
 * Restart lambda for TaskView that replays every captured argument.
 */
public final class LayoutLambda implements kotlin.jvm.functions.Function2 {
    public final int _staged;
    public final int _sz;
    public final boolean _vm;
    public final JsonObject _task;
    public final int _index;
    public final int _total;
    public final ClassFeedback _feedback;
    public final boolean _selected;
    public final kotlin.jvm.functions.Function1 _onAnswer;
    public final Function0 _onNext;
    public final ScrollState _shape;
    public final int _li;

    /**
     * The flags argument is not stored; the replay always passes K(1) to force recomposition.
     */
    public LayoutLambda(JsonObject task, int index, int total, ClassFeedback classFeedback, boolean selected, kotlin.jvm.functions.Function1 onAnswer, Function0 onNext, boolean enabled, ScrollState shape, int value, int maxValue, int flags, int defaultFlags) {
        this._task = task;
        this._index = index;
        this._total = total;
        this._feedback = classFeedback;
        this._selected = selected;
        this._onAnswer = onAnswer;
        this._onNext = onNext;
        this._vm = enabled;
        this._shape = shape;
        this._sz = value;
        this._staged = maxValue;
        this._li = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QuizViewKt.TaskView(this._task, this._index, this._total, this._feedback, this._selected, this._onAnswer, this._onNext, this._vm, this._shape, this._sz, this._staged, (androidx.compose.runtime.Composer) obj, w0.r_2.K(1), this._li);
        return kotlin.Unit.INSTANCE;
    }
}
