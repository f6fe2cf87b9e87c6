/*
 * Wraps a Function1 as a Function2 in two ways. Type 0 renders AnswerViews.renderToggleRow with it
 * as the callback, and type 1 forwards the first argument to it.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickHandler implements Function2 {
    public final int type_0;
    public final Function1 onTap;

    @Override
    public final Object invoke(Object p1, Object rendered) {
        switch (this.type_0) {
            case 0: {
                ((Integer) rendered).intValue();
                int flags = w0.r_2.K(1);
                AnswerViews.renderToggleRow(this.onTap, (Composer) p1, flags);
                break;
            }
            default: {
                // The cast throws if the second argument is not a Unit, even though its value is
                // not used.
                Unit unit = (Unit) rendered;
                this.onTap.invoke(p1);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The index argument is not stored; this constructor only selects type 0.
     */
    public ClickHandler(int index, Function1 onClick) {
        this.type_0 = 0;
        this.onTap = onClick;
    }

    public ClickHandler(Function1 onClick) {
        this.type_0 = 1;
        this.onTap = onClick;
    }
}
