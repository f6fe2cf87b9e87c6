/*
 * Replays AnswerViews.drawLabel for a stored AttemptLine, always with flags from w0.r_2.K(1); both
 * type values run the same call.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshAction implements Function2 {
    public final AttemptLine state;
    public final int type_0;

    @Override
    public final Object invoke(Object p1, Object rendered) {
        int type = this.type_0;
        Composer composer = (Composer) p1;
        ((Integer) rendered).intValue();
        switch (type) {
            case 0: {
                int flags = w0.r_2.K(1);
                AnswerViews.drawLabel(this.state, composer, flags);
                break;
            }
            default: {
                int flags = w0.r_2.K(1);
                AnswerViews.drawLabel(this.state, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The changed argument is not stored, so each invoke draws with the same line and constant
     * flags.
     */
    public RefreshAction(AttemptLine vm, int changed, int type) {
        this.type_0 = type;
        this.state = vm;
    }
}
