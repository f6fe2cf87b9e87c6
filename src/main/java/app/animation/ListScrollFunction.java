/*
 * Two functions over the item list that node.v_3 returns on each call: kind 0 looks up the
 * position of a key, and any other kind treats its argument as an index and starts a scroll to it.
 */
package app.animation;

import app.functions.k_2;

public final class ListScrollFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final d1_2 node;

    public ListScrollFunction(d1_2 node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // index of the first item whose key equals the argument, or -1
                k_2 items = (k_2) this.node.v_3.invoke();
                int count = items.c();
                int index = 0;
                while (true) {
                    if (index < count) {
                        // The list is fetched again on every call, and the scan stops at the first
                        // match, so with duplicate keys the lowest index is returned.
                        if (!items.d(index).equals(arg)) {
                            index++;
                        } else {
                            break;
                        }
                    } else {
                        index = -1;
                        break;
                    }
                }
                return Integer.valueOf(index);
            default:
                int target = ((Integer) arg).intValue();
                d1_2 owner = this.node;
                k_2 scrollItems = (k_2) owner.v_3.invoke();
                // The bounds test uses the count at call time: with 5 items, index 5 or -1 is
                // reported to y.a_2.a with the range in the message.
                if (target < 0 || target >= scrollItems.c()) {
                    y.a_2.a("Can't scroll to index " + target + ", it is out of bounds [0, " + scrollItems.c() + ')');
                }
                // The scroll is started through pb.y_2.w with a c1_2 holding owner and target, and
                // TRUE is returned without any result from it.
                pb.y_2.w(owner.G0(), null, new c1_2(owner, target, null), 3);
                return Boolean.TRUE;
        }
    }
}
