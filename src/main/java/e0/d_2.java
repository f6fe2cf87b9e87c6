/*
 * Node for a toggleable element. It passes the interaction source, enabled flag, role and a kind 0
 * c_2 callback to w_2, and keeps the checked state in T and the callback in U. V0 writes entries
 * into the receiver for the On or Off state, a role, an Android autofill toggle value and a click
 * action.
 */
package e0;

import a5.f_2;

import android.view.autofill.AutofillValue;

import l1.g_2;
import l1.m_2;

import kotlin.jvm.functions.Function1;

import t.w_2;

import t2.a0_2;
import t2.k_2;
import t2.n_2;
import t2.y_2;
import t2.z_2;

import kotlin.reflect.KProperty;

import x.i_2;

public final class d_2 extends w_2 {
    public Function1 U;
    public boolean T;

    public d_2(
            final boolean checked, final i_2 interactionSource,
            final boolean enabled,
            final k_2 role, final Function1 onCheckedChange) {
        super(interactionSource, false, enabled, null, role, new c_2(onCheckedChange, checked));
        this.T = checked;
        this.U = onCheckedChange;
    }

    public final f_2 V = new f_2(7, this);

    @Override
    public final void V0(final a0_2 receiver) {
        // T selects On when true and Off when false. The same T feeds the autofill toggle value,
        // so both entries always agree.
        final v2.a_2 onOff = this.T ? v2.a_2.On : v2.a_2.Off;
        // property metadata read by the delegated semantics setters
        final KProperty[] properties = y_2.a_3;
        final KProperty property = properties[25];
        receiver.b(t2.w_2.I, onOff);
        final z_2 roleKey = t2.w_2.q;
        final KProperty property2 = properties[9];
        receiver.b(roleKey, m_2.b);
        final boolean checked = this.T;
        final g_2 toggleValue = new g_2(AutofillValue.forToggle(checked));
        final z_2 autofillValueKey = t2.w_2.r;
        final KProperty property3 = properties[10];
        receiver.b(autofillValueKey, toggleValue);

        // The click action entry gets a null label and an a3.k_2 of kind 10 that captures the
        // receiver.
        final a3.k_2 clickAction = new a3.k_2(10, receiver);
        receiver.b(n_2.h, new t2.a_2(null, clickAction));
    }
}
