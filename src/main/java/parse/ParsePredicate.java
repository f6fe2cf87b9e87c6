/*
 * Yes-or-no test on any object; AllMatchPredicate and AlwaysTruePredicate implement it.
 */
package parse;

public interface ParsePredicate {
    boolean test(Object obj);
}
