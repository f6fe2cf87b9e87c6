package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Backs two composables; the shared Object fields are cast differently depending on which
 * constructor set _kind.
 */
public final class ContentCallLambda implements kotlin.jvm.functions.Function2 {
    public final int _kind;
    public final kotlin.Function _ch;
    public final boolean _lf;
    public final boolean _rt;
    public final int _staged;
    public final int _sz;
    public final Object _subject;
    public final Object _caption;
    public final Object _options;
    public final Object _target;
    public final Object _visual;

    /**
     * Kind 1: arguments for renderCardContent; _ch holds the overlay content.
     */
    public ContentCallLambda(DayState dayState, DayUiState dayUiState, MapController mapController, DayScreen dayScreen, androidx.compose.runtime.internal.ComposableLambdaImpl content, boolean left, boolean right, androidx.compose.runtime.internal.ComposableLambdaImpl overlay, int changedFlags, int defaultFlags) {
        this._kind = 1;
        this._subject = dayState;
        this._caption = dayUiState;
        this._options = mapController;
        this._target = dayScreen;
        this._visual = content;
        this._lf = left;
        this._rt = right;
        this._ch = overlay;
        this._staged = changedFlags;
        this._sz = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this._kind) {
            case 0:
                QuizViewKt.QuestionCard((String) this._subject, (QuestionItem) this._options, (Modifier) this._target, this._lf, this._rt, (String) this._caption, (ImageVector) this._visual, (kotlin.jvm.functions.Function1) this._ch, (androidx.compose.runtime.Composer) obj, w0.r_2.K(this._staged | 1), this._sz);
                return kotlin.Unit.INSTANCE;
            default:
                DayScaffold.renderCardContent((DayState) this._subject, (DayUiState) this._caption, (MapController) this._options, (DayScreen) this._target, (androidx.compose.runtime.internal.ComposableLambdaImpl) this._visual, this._lf, this._rt, (androidx.compose.runtime.internal.ComposableLambdaImpl) this._ch, (androidx.compose.runtime.Composer) obj, w0.r_2.K(this._staged | 1), this._sz);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Kind 0: arguments for QuestionCard; _caption and _options take positions different from kind
     * 1, and _ch holds the answer callback.
     */
    public ContentCallLambda(String question, QuestionItem questionItem, Modifier modifier, boolean left, boolean right, String caption, ImageVector icon, kotlin.jvm.functions.Function1 callback, int changedFlags, int defaultFlags) {
        this._kind = 0;
        this._subject = question;
        this._options = questionItem;
        this._target = modifier;
        this._lf = left;
        this._rt = right;
        this._caption = caption;
        this._visual = icon;
        this._ch = callback;
        this._staged = changedFlags;
        this._sz = defaultFlags;
    }
}
