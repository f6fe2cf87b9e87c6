package app.ui;

/**
 * Pairs a key with a string value.
 */
public final class TaggedValue {
    public final m2.x0_2 key;
    public final String text;

    public TaggedValue(m2.x0_2 tagKey, String str) {
        this.key = tagKey;
        this.text = str;
    }
}
