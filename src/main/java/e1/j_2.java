/*
 * Observer with a set h and a y0.b_2 buffer i created over a sixteen-slot y1_2 array. d and f do
 * nothing. c walks the buffer's h array up to its j count and passes each entry's a to the set and
 * to that observer's c.
 */
package e1;

import java.util.Set;

import w0.x1_2;
import w0.y1_2;

public final class j_2 implements x1_2 {
    public final Set h;
    public final y0.b_2 i;

    public j_2(final Set observers) {
        this.h = observers;
        this.i = new y0.b_2(new y1_2[16]);
    }

    @Override
    public final void d() {
    }

    @Override
    public final void c() {
        final y0.b_2 pending = this.i;
        final Object[] items = pending.h;
        final int size = pending.j;
        // forwards to every held observer after dropping it from the set
        for (int index = 0; index < size; ++index) {
            // Only slots below the count are read, so spare capacity in the array is never
            // touched. Each observer leaves the set before its own c runs.
            final x1_2 observer = ((y1_2) items[index]).a;
            this.h.remove(observer);
            observer.c();
        }
    }

    @Override
    public final void f() {
    }
}
