package b0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8's merged Function0 group (its name as its callers build it). Kind 11 is the sign-out row's tap
 * (app.SignOutRowContent): closes the menu, marks the sign-out as under way (the row is disabled
 * while that state is true, so a second tap does nothing), then signs out.
 */
public final class m_2 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public m_2(Function0 onSignOut, MutableState menu, State busy, int kind) {
        this.kind = kind;
        this.first = onSignOut;
        this.second = menu;
        this.third = busy;
    }

    @Override
    public final Object invoke() {
        ((MutableState) second).setValue(Boolean.FALSE);
        ((MutableState) third).setValue(Boolean.TRUE);
        ((Function0) first).invoke();
        return Unit.INSTANCE;
    }
}
