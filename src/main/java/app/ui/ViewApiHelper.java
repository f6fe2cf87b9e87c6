/*
 * Static wrappers around Android platform calls for render effects, text shaping and fonts, view
 * translation, text classification and scroll capture, each making a single call.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.autofill.AutofillId;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.view.View;

public abstract class ViewApiHelper {
    public static void applyRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }

    public static Font firstGlyphFont(PositionedGlyphs result) {
        // Returns the font of glyph 0 only, as for the one-space run from shapeSpaceRun.
        return result.getFont(0);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        // Reads the same "android:text" key that setTranslationText writes, so the response value
        // read pairs with the request value set.
        return response.getValue("android:text");
    }

    public static PositionedGlyphs shapeSpaceRun(Paint paint) {
        // Shapes one space character, with text and context both spanning index 0 to 1, placed at
        // the origin and laid out left to right.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        builder.setValue("android:text", value);
    }

    public static Font.Builder newFontBuilder(Font base) {
        return new Font.Builder(base);
    }

    public static RenderEffect createZeroOffsetEffect() {
        // Offsetting by zero in both directions leaves the drawing in place.
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static void noOp() {
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long assistInstrumentId) {
        return new ViewTranslationRequest.Builder(autofillId, assistInstrumentId);
    }

    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        // Requests classification data along with the selection.
        builder.setIncludeTextClassification(true);
    }

    public static ScrollCaptureTarget newScrollCaptureTarget(View view, Rect scrollBounds, Point offsetInWindow, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, scrollBounds, offsetInWindow, callback);
    }
}
