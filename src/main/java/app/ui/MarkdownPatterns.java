/*
 * Shared regexes for think blocks and fenced code in text.
 */
package app.ui;

import kotlin.text.Regex;

public abstract class MarkdownPatterns {
    /**
     * Matches lazily up to the first closing tag, or to the end of input if the block is never
     * closed.
     */
    public static final Regex thinkBlock = new Regex("(?s)<think>.*?(</think>|$)");
    public static final Regex codeFenceBlock = new Regex("(?s)^```[a-zA-Z]*\\n(.*)\\n```\\s*$");
    public static final Regex codeFenceStart = new Regex("^```[a-zA-Z]*\\n?");
}
