/*
 * No-argument action whose behaviour is picked by kind, each branch applying the stored index $idx
 * to the object in $option0. Kind 0 reports whether a lazy list currently shows the item at that
 * index, kind 1 formats a Long picked at that position from a pair's list, kind 2 writes the index
 * into an int state, and any other kind reads an entry from a held font record. $option0 must have
 * the type its kind expects, or the cast in invoke fails.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import collections.CollectionUtils;
import kotlin.Pair;
import fonts.FontRecord;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import state.RecordHolder;

public final class IndexedCheckAction implements Function0 {
    public final int kind;
    public final int $idx;
    public final Object $option0;

    /**
     * Takes the index first, then the kind, then the target object.
     */
    public IndexedCheckAction(int i, int i2, Object obj) {
        this.kind = i2;
        this.$option0 = obj;
        this.$idx = i;
    }

    /**
     * Always builds a kind 2 action that writes i into intSource; intSource must be a
     * MutableIntState at runtime.
     */
    public IndexedCheckAction(IntState intSource, int i) {
        this.kind = 2;
        this.$idx = i;
        this.$option0 = intSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object visibleItems = ((LazyListState) this.$option0).getLayoutInfo().getVisibleItemsInfo();
                // An empty visible-item list skips the scan and yields false.
                if (!((Collection) visibleItems).isEmpty()) {
                    Iterator iterator = ((Iterable) visibleItems).iterator();
                    while (iterator.hasNext()) {
                        if (((LazyListItemInfo) iterator.next()).getIndex() == this.$idx) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 1: {
                Pair pair = (Pair) this.$option0;
                List values = (List) pair.getSecond();
                return ValueFormatter.format((Long) CollectionUtils.getOrNull(this.$idx, values), pair.getFirst());
            }
            case 2:
                ((MutableIntState) (IntState) this.$option0).setValue(this.$idx);
                return Unit.INSTANCE;
            default:
                return ((FontRecord) ((RecordHolder) this.$option0).record).entries.get(this.$idx);
        }
    }
}
