/*
 * Declares the callbacks an editor input session is driven through: starting a session with the
 * editor value, range, font, IME transform and two bounds points, then committing, replacing,
 * gesture handling, focus, and ending or resetting the session.
 */
package app.text.input;

import app.chat.ui.MutableRange;
import app.chat.ui.TextEditorLambda;
import app.chat.ui.TextFieldHandlers;

import layout.FontRecord;

import transform.ImeTransform;

public interface EditorCallbacks {
    void beginSession(EditorValue state, MutableRange mutableRange, FontRecord fontRecord, ImeTransform ime, geometry.FloatPoint localBounds, geometry.FloatPoint positionOnScreen);

    void clearComposition();

    void commitText(geometry.FloatPoint sessionBounds);

    void endSession();

    void handleGesture(EditorValue state, ImeConfig data, TextEditorLambda onPositionInWindow, TextFieldHandlers onImeAction);

    void replaceRange(EditorValue editor, EditorValue finalValue);

    void requestFocus();

    void reset();
}
