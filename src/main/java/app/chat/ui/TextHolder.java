/*
 * Keeps the original AnnotatedString fixed beside a current one that starts equal and can be
 * reassigned.
 */
package app.chat.ui;

import androidx.compose.ui.text.AnnotatedString;

public final class TextHolder {
    public AnnotatedString current;
    public final AnnotatedString original;


    public TextHolder(AnnotatedString text) {
        this.original = text;
        this.current = text;
    }
}
