package app.chat.ui;

/**
 * original never changes; current starts as the same text and may be replaced later.
 */
public final class TextHolder {
    public w2.g_2 current;
    public final w2.g_2 original;


    public TextHolder(w2.g_2 text) {
        this.original = text;
        this.current = text;
    }
}
