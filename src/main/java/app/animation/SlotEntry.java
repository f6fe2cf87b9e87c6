/*
 * Record holding its owner, two fixed objects, a mutable index and a composable lambda that the
 * constructor leaves unset.
 */
package app.animation;

public final class SlotEntry {
    public final g0_2 owner;
    public final Object first;
    public final Object second;
    public int index;
    public androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public SlotEntry(g0_2 owner, int index, Object first, Object second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.index = index;
    }
}
