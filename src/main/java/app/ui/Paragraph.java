/*
 * Screen item holding a list of ChatSpan runs plus a small flag, with value equality over both.
 */
package app.ui;

import java.util.List;

public final class Paragraph implements ScreenMarker {
    public final List<ChatSpan> spans;
    public final boolean small;

    public Paragraph(List<ChatSpan> spans) {
        // Delegates to the two-argument constructor with small set to false.
        this(spans, false);
    }

    public Paragraph(List<ChatSpan> arrayList, boolean small) {
        // The list is stored as given, so later changes to it show up in equals, hashCode and
        // toString.
        this.spans = arrayList;
        this.small = small;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Paragraph) && spans.equals(((Paragraph) obj).spans) && small == ((Paragraph) obj).small;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.small) + (spans.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Paragraph(spans=" + this.spans + ", small=" + this.small + ")";
    }
}
