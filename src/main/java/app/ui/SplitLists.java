/*
 * Splits text into lines and renders the result through SplitListView.
 */
package app.ui;

import java.util.ArrayList;

public final class SplitLists {
    public final ArrayList primary;
    public final ArrayList secondary;

    public SplitLists(ArrayList all, ArrayList primary, ArrayList secondary, int unused) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /** [text]'s non-blank lines as primary, those that are web addresses also as secondary. */
    public static SplitLists split(String text) {
        ArrayList lines = new ArrayList();
        ArrayList links = new ArrayList();
        // Each kept line is stored trimmed, and the link check is only a prefix test on the
        // trimmed line. For example, "  httpdocs \n\n note" gives primary [httpdocs, note] and
        // secondary [httpdocs].
        for (String line : text.split("\n")) {
            if (line.isBlank()) continue;
            lines.add(line.trim());
            if (line.trim().startsWith("http")) links.add(line.trim());
        }
        // The same list is passed as both the all and primary arguments. Only primary and
        // secondary are kept.
        return new SplitLists(lines, lines, links, 0);
    }

    public static void render(SplitLists parts, kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function0 onAction,
            androidx.compose.runtime.MutableIntState state, androidx.compose.runtime.Composer composer, int changed, int mask) {
        // Passes every argument on to SplitListView.render unchanged.
        SplitListView.render(parts, onOpen, onAction, state, composer, changed, mask);
    }
}
