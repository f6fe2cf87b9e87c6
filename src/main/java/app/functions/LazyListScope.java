/*
 * Collects the item intervals of a lazy list. The constructor runs the given block against the new
 * scope, and each addItems call adds an interval covering the next count global indices.
 */
package app.functions;

import androidx.compose.runtime.internal.ComposableLambda;

import errors.Preconditions;

import intervals.ListInterval;

import kotlin.jvm.functions.Function1;

import lazylayout.Interval;
import lazylayout.IntervalList;

import vectors.MutableVector;

public final class LazyListScope {

    public LazyListScope(Function1 block) {
        block.invoke(this);
    }

    public final IntervalList intervals;

    {
        // Instance initializers run before the constructor body, so intervals already exists when
        // block calls addItems.
        this.intervals = new IntervalList();
    }

    public final void addItems(int count, Function1 itemContent, Function1 key, ComposableLambda contentType) {
        ListInterval interval = new ListInterval(itemContent, key, contentType);
        IntervalList intervalList = this.intervals;
        if (count < 0) Preconditions.throwIllegalArgument("size should be >=0");
        // A count of zero adds nothing, so no empty interval is stored.
        if (count == 0) return;
        // After adding 3 and then 4 items, size is 7 and the next interval starts at 7.
        Interval lazyListInterval = new Interval(intervalList.size, count, interval);
        intervalList.size += count;
        ((MutableVector) (intervalList.items)).add(lazyListInterval);
    }
}
