/*
 * Builds fixed keyboard layouts once, at class load: a per-language table and a default. Each
 * layout is a list of three rows made by buildRows. Each row is a list of SpellKey objects, and
 * each SpellKey pairs a one-letter label with its list of alternate strings.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;

public abstract class KeyboardLayouts {
    public static final Object INSTANCE = null;
    public static final Map customLayouts;
    public static final List defaultLayout;

    static {
        // accented variants offered on long press, per base letter
        Map accents = MapsKt.mapOf(new Pair[]{
            new Pair('a', "\u00e0\u00e2"),
            new Pair('c', "\u00e7"),
            new Pair('e', "\u00e9\u00e8\u00ea\u00eb"),
            new Pair('i', "\u00ee\u00ef"),
            new Pair('o', "\u00f4\u0153"),
            new Pair('u', "\u00f9\u00fb\u00fc")
        });
        // The table is keyed by language code string. Only "fr" has an entry, so any other code
        // gets null from customLayouts.
        List french = CollectionsKt.listOf(new List[]{buildRows("azertyuiop", accents), buildRows("qsdfghjklm", accents), buildRows("wxcvbn", accents)});
        customLayouts = MapsKt.mapOf(new Pair("fr", french));
        Map empty = MapsKt.emptyMap();
        // The default rows get an empty variants map, so none of their keys has alternates.
        defaultLayout = CollectionsKt.listOf(new List[]{buildRows("qwertyuiop", empty), buildRows("asdfghjkl", empty), buildRows("zxcvbnm", empty)});
    }

    public static final ArrayList buildRows(String letters, Map variants) {
        ArrayList row = new ArrayList<>(letters.length());
        for (int i = 0; i < letters.length(); i++) {
            char letter = letters.charAt(i);
            String label = String.valueOf(letter);
            // letter is boxed to a Character, which matches the Character keys of the accents
            // pairs. Letters with no entry, such as 'w', get an empty string and so an empty
            // alternates list.
            String accents = (String) variants.get(letter);
            if (accents == null) {
                accents = "";
            }
            ArrayList alternates = new ArrayList<>(accents.length());
            for (int j = 0; j < accents.length(); j++) {
                // Each char of the variants string becomes its own one-character alternate, in
                // string order.
                alternates.add(String.valueOf(accents.charAt(j)));
            }
            row.add(new SpellKey(label, alternates));
        }
        return row;
    }
}
