/*
 * Combines predicates with logical AND in list order: it stops at the first rejection, so later
 * ones are not run, and an empty list accepts every input.
 */
package parse;

import java.util.ArrayList;
import java.util.Iterator;

public final class AllMatchPredicate implements ParsePredicate {
    public final ArrayList predicates;

    public AllMatchPredicate(ArrayList predicates) {
        this.predicates = predicates;
    }

    @Override
    public final boolean test(Object obj) {
        Iterator it = this.predicates.iterator();
        while (it.hasNext()) {
            if (!((ParsePredicate) it.next()).test(obj)) {
                return false;
            }
        }
        return true;
    }
}
