/*
 * Gathers static pass-through wrappers for Android framework text layout, line breaking,
 * vibration, input-method bounds and Bundle lookups, so callers reach these APIs through one
 * class. No method keeps state between calls.
 */
package app.backnav;

import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Bundle;
import android.os.VibrationAttributes;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class FrameworkCompat {

    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    /**
     * Uses the typed getParcelable overload with Uri.class, which returns null when no Uri is
     * stored under the fixed key.
     */
    public static Object getProfilePictureUri(Bundle bundle) {
        return bundle.getParcelable(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                Uri.class);
    }

    public static VibrationAttributes createVibrationAttributes() {
        return VibrationAttributes.createForUsage(19);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }


    /**
     * Returns metrics if the text fits a single-line boring layout, and null otherwise. The true
     * argument turns on fallback line spacing to match createBoringLayout, and the null metrics
     * argument lets the framework allocate a new result.
     */
    public static BoringLayout.Metrics measureBoring(CharSequence charSequence,
                                              TextPaint textPaint,
                                              TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(
                charSequence,
                textPaint,
                textDirectionHeuristic,
                true,
                null
        );
    }

    /**
     * Line height comes from the font metrics alone, because the spacing multiplier is 1.0 and the
     * added spacing is 0. Fallback line spacing is on, as in measureBoring, so metrics from
     * measureBoring for the same text and paint fit this layout.
     */
    public static BoringLayout createBoringLayout(CharSequence charSequence,
                               TextPaint textPaint,
                               int width,
                               Layout.Alignment alignment,
                               BoringLayout.Metrics metrics,
                               boolean includePadding,
                               TextUtils.TruncateAt ellipsize,
                               int ellipsizedWidth) {
        return new BoringLayout(
                charSequence,
                textPaint,
                width,
                alignment,
                1.0f,
                0.0f,
                metrics,
                includePadding,
                ellipsize,
                ellipsizedWidth,
                true /* fallbackLineSpacing */
        );
    }
}
