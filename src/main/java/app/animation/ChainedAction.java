/*
 * Undoes one earlier registration when a Compose disposable effect ends, with kind selecting which
 * undo runs. Each case casts owner and target back to the types that registration used and removes
 * target from a collection or callback list held by owner, so the pair given to the constructor
 * must match its kind.
 */
package app.animation;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;

public final class ChainedAction implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ChainedAction(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // w0.f0_2
    public final void dispose() {
        int kind = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((FontLoadState) owner).composedKeys.j(target);
                return;
            case 1:
                ((g0.k2_2) owner).c.remove((kotlin.jvm.functions.Function1) target);
                return;
            case 3:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((m2.o0_2) target);
                return;
            case 4:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((m2.p0_2) target);
                return;
            case 5:
                ((r.f0_2) owner).a.j((r.d0_2) target);
                return;
            case 6:
                r.h1_2 group = (r.h1_2) owner;
                r.h1_2 child = (r.h1_2) target;
                group.j.remove(child);
                return;
            case 7:
                r.h1_2 holder = (r.h1_2) owner;
                // Case 7 reads the holder's current value at dispose time; when that value is null
                // nothing is removed from holder.i.
                r.b1_2 value = (r.b1_2) ((r.c1_2) target).b.getValue();
                if (value != null) {
                    holder.i.remove(value.h);
                }
                return;
            default:
                z.a2_2 insets = (z.a2_2) owner;
                View view = (View) target;
                // Any other kind decrements a shared counter on insets. Only the call that brings
                // it to zero clears both view settings and removes the attach listener, so with t
                // at 2 the first dispose leaves everything in place and the second tears it down.
                int remaining = insets.t - 1;
                insets.t = remaining;
                if (remaining == 0) {
                    Field field = y3.c0_2.a;
                    y3.w_2.g(view, null);
                    y3.c0_2.e(view, null);
                    view.removeOnAttachStateChangeListener(insets.u);
                    return;
                }
                return;
        }
    }
}
