package app.ui;

/**
 * Pairs a key with a string value.
 */
public final class TaggedValue {
    public final androidx.compose.ui.platform.UriHandler key;
    public final String text;

    public TaggedValue(androidx.compose.ui.platform.UriHandler tagKey, String str) {
        this.key = tagKey;
        this.text = str;
    }
}
