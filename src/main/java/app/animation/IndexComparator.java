/*
 * Orders t_2 items by the position keyIndex.b gives their l field. Kinds 0 and 1 sort ascending;
 * kind 2 and every other kind sort descending by comparing the second item's position against the
 * first's.
 */
package app.animation;

import app.functions.t_2;

import java.util.Comparator;

public final class IndexComparator implements Comparator {
    /**
     * Kinds 0 and 1 behave identically, as do kind 2 and the default.
     */
    public final int kind;
    public final i1_2 keyIndex;

    public IndexComparator(i1_2 keyIndex, int kind) {
        this.kind = kind;
        this.keyIndex = keyIndex;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                i1_2 keys = this.keyIndex;
                int firstIndex = keys.b(((t_2) first).l);
                // Comparing boxed values with compareTo yields -1, 0 or 1 with no subtraction that
                // could overflow.
                Integer firstValue = Integer.valueOf(firstIndex);
                Object secondKey = ((t_2) second).l;
                int secondIndex = keys.b(secondKey);
                return firstValue.compareTo(Integer.valueOf(secondIndex));
            }
            case 1: {
                i1_2 keys = this.keyIndex;
                int firstIndex = keys.b(((t_2) first).l);
                Integer firstValue = Integer.valueOf(firstIndex);
                Object secondKey = ((t_2) second).l;
                int secondIndex = keys.b(secondKey);
                return firstValue.compareTo(Integer.valueOf(secondIndex));
            }
            case 2: {
                i1_2 keys = this.keyIndex;
                // For positions 3 and 5, first at 3 against second at 5 gives a positive result,
                // so the item at position 5 sorts first.
                Object secondKey = ((t_2) second).l;
                int secondIndex = keys.b(secondKey);
                Integer secondValue = Integer.valueOf(secondIndex);
                int firstIndex = keys.b(((t_2) first).l);
                return secondValue.compareTo(Integer.valueOf(firstIndex));
            }
            default: {
                i1_2 keys = this.keyIndex;
                Object secondKey = ((t_2) second).l;
                int secondIndex = keys.b(secondKey);
                return Integer.valueOf(secondIndex).compareTo(Integer.valueOf(keys.b(((t_2) first).l)));
            }
        }
    }
}
