/*
 * Predicate that accepts any input, null included; INSTANCE is a shared singleton.
 */
package parse;

public final class AlwaysTruePredicate implements ParsePredicate {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

    @Override
    public final boolean test(Object obj) {
        return true;
    }
}
