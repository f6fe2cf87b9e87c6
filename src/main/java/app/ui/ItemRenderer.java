/*
 * One-argument function that turns its argument into an int index, calls get on the captured list,
 * then returns null whatever get found.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/** Item callbacks that look up the entry at the given index. */
public final class ItemRenderer implements kotlin.jvm.functions.Function1 {
        public final int kind; public final List list;

        public ItemRenderer(int kind, List list) { this.kind = kind; this.list = list; }

        @Override
        public final Object invoke(Object obj) {
            switch (kind) {
                case 0:
                    int i = ((Number) obj).intValue();
                    // An index outside 0 to size minus one makes get throw
                    // IndexOutOfBoundsException.
                    list.get(i);
                    break;
                case 1:
                    int i2 = ((Number) obj).intValue();
                    list.get(i2);
                    break;
                default:
                    int i3 = ((Number) obj).intValue();
                    ((ArrayList) list).get(i3);
                    break;
            }
            return null;
        }
    }
