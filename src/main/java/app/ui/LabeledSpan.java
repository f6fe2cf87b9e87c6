/*
 * Immutable label with a long start and end; the constructor takes start and end before the label.
 */
package app.ui;

public final class LabeledSpan {

    public final String label;

    public final long start;

    public final long end;


    public LabeledSpan(long start, long j2, String str) {
        this.label = str;
        this.start = start;
        this.end = j2;
    }
}
