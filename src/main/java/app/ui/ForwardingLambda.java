package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Restart lambda for glyphButton, with the original changed and default flags.
 */
public final class ForwardingLambda implements kotlin.jvm.functions.Function2 {
    public final boolean _enabled;
    public final float _alpha;
    public final long _tint;
    public final String _contentDescription;
    public final ImageVector _painter;
    public final int _staged;
    public final int _sz;
    public final Function0 _onClick;
    public final Function0 _onLongClick;

    public ForwardingLambda(ImageVector painter, String contentDescription, Function0 onClick, long tint, boolean enabled, float alpha, Function0 onLongClick, int changedFlags, int defaultFlags) {
        this._painter = painter;
        this._contentDescription = contentDescription;
        this._onClick = onClick;
        this._tint = tint;
        this._enabled = enabled;
        this._alpha = alpha;
        this._onLongClick = onLongClick;
        this._staged = changedFlags;
        this._sz = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Or-ing 1 into the changed flags forces the replayed call to recompose.
        ComponentsKt.glyphButton(this._painter, this._contentDescription, this._onClick, this._tint, this._enabled, this._alpha, this._onLongClick, (androidx.compose.runtime.Composer) obj, w0.r_2.K(this._staged | 1), this._sz);
        return kotlin.Unit.INSTANCE;
    }
}
