/*
 * Recomposition callback that redraws AnswerViews.RequestForm with a captured request model,
 * request state, API client, two texts, and change, submit and cancel callbacks.
 */
package app;

import app.ui.AnswerViews;
import app.ui.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RequestRecompose implements Function2 {
    public final RequestModel model;
    public final RequestState state;
    public final ApiClient apiClient;
    public final String primaryText;
    public final String secondaryText;
    public final Function1 onChange;
    public final Function0 onSubmit;
    public final Function0 onCancel;

    /**
     * Arguments are forwarded to RequestForm in constructor order, except mask, which RequestForm
     * does not receive.
     */
    public RequestRecompose(RequestModel model, RequestState state, ApiClient apiClient, String primaryText, String secondaryText, Function1 onChange, Function0 onSubmit, Function0 onCancel, int mask) {
        this.model = model;
        this.state = state;
        this.apiClient = apiClient;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The flags come from w0.r_2.K applied to a fixed constant, not from mask or from the
        // runtime's change argument.
        int updatedFlags = w0.r_2.K(12779521);
        AnswerViews.RequestForm(this.model, this.state, this.apiClient, this.primaryText, this.secondaryText, this.onChange, this.onSubmit, this.onCancel, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
