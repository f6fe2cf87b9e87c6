/*
 * Comparator whose ordering rule is chosen by kind, covering JSON objects, float arrays, lists,
 * bar segments, pairs, language definitions and three row types. Some kinds sort ascending and
 * some descending, and each kind casts its operands to one type, so a caller must use the kind
 * that matches its elements or the first compare throws ClassCastException.
 */
package app.ui;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import java.util.List;
import kotlinx.serialization.json.JsonObject;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 compare the integer "index" entry, treating a missing one as 0, so
                // objects without an index sort together with those at 0.
                int intOrDefault = DayScaffold.getIntOrDefault((JsonObject) obj, "index", 0);
                return Integer.valueOf(intOrDefault).compareTo(Integer.valueOf(DayScaffold.getIntOrDefault((JsonObject) obj2, "index", 0)));
            case 1:
                int intOrDefault2 = DayScaffold.getIntOrDefault((JsonObject) obj, "index", 0);
                return Integer.valueOf(intOrDefault2).compareTo(Integer.valueOf(DayScaffold.getIntOrDefault((JsonObject) obj2, "index", 0)));
            case 2:
                // Compares the fourth element of each array with Float.compareTo, so NaN sorts
                // last and -0.0 before 0.0.
                return Float.valueOf(((float[]) obj)[3]).compareTo(Float.valueOf(((float[]) obj2)[3]));
            case 3:
                // Kinds 3 and 4 swap the operands, putting longer lists first.
                return Integer.valueOf(((List) obj2).size()).compareTo(Integer.valueOf(((List) obj).size()));
            case 4:
                return Integer.valueOf(((List) obj2).size()).compareTo(Integer.valueOf(((List) obj).size()));
            case 5:
                // compareValues orders a null sort key before any non-null key.
                return ComparisonsKt.compareValues(CallbackServer.sortKey((BarSegment) obj), CallbackServer.sortKey((BarSegment) obj2));
            case 6:
                // Descending by each pair's first value, which must be Comparable.
                return ComparisonsKt.compareValues((Comparable) ((Pair) obj2).getFirst(), (Comparable) ((Pair) obj).getFirst());
            case 7:
                LanguageDef languageDef = (LanguageDef) obj;
                List list = LanguageTools.SUPPORTED_LANGUAGES;
                Integer valueOf = Integer.valueOf(list.indexOf(languageDef.code));
                if (valueOf.intValue() < 0) {
                    valueOf = null;
                }
                Integer otherIndex = Integer.valueOf(list.indexOf(((LanguageDef) obj2).code));
                if (otherIndex.intValue() < 0) {
                    otherIndex = null;
                }
                // A code missing from SUPPORTED_LANGUAGES gets the list size as its position, so
                // it follows every listed language: with three listed codes an unknown one ranks
                // 3, after index 2.
                return Integer.valueOf(valueOf != null ? valueOf.intValue() : list.size()).compareTo(Integer.valueOf(otherIndex != null ? otherIndex.intValue() : list.size()));
            case 8:
                return Integer.valueOf(((ItemRow) obj).getMastery()).compareTo(Integer.valueOf(((ItemRow) obj2).getMastery()));
            case 9:
                return Integer.valueOf(((PathLevel) obj).getLevel()).compareTo(Integer.valueOf(((PathLevel) obj2).getLevel()));
            default:
                return Integer.valueOf(((PathWord) obj).getPosition()).compareTo(Integer.valueOf(((PathWord) obj2).getPosition()));
        }
    }
}
