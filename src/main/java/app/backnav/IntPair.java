package app.backnav;

import lambdas.Callback;

/**
 * Immutable pair of ints. Both values are fixed at construction.
 */
public final class IntPair {

    public final int first;

    public final int second;

    public IntPair(int first, int second, Callback callback) {
        this.first = first;
        this.second = second;
    }
}
