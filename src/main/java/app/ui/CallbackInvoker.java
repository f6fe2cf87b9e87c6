/*
 * Defers a call that hands the stored string to one of two Function1 values held by a ba.h_2
 * object: type 0 uses its field i and any other type uses its field j. Both fields are read when
 * invoke runs, not when the invoker is built.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
    public final ba.h_2 holder_0;
    public final String result_0;
    public final int type_0;

    @Override
    public final Object invoke() {
        switch (this.type_0) {
            case 0:
                ((Function1) this.holder_0.i).invoke(this.result_0);
                return Unit.INSTANCE;
            default:
                ((Function1) this.holder_0.j).invoke(this.result_0);
                return Unit.INSTANCE;
        }
    }

    public CallbackInvoker(ba.h_2 holder, String speech, int type) {
        this.type_0 = type;
        this.holder_0 = holder;
        this.result_0 = speech;
    }
}
