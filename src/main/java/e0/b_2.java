/*
 * Chains an a_2 element, built from the checked state, interaction source, enabled flag, role and
 * change callback, onto the given modifier with then and returns the combined chain.
 */
package e0;

import kotlin.jvm.functions.Function1;

import t2.k_2;

import x.i_2;
import androidx.compose.ui.Modifier;

public abstract class b_2 {
    public static final q_2 a(final q_2 modifier, final boolean checked,
                              final i_2 interactionSource, final boolean enabled,
                              final k_2 role, final Function1 callback) {
        return modifier.then(new a_2(checked, interactionSource, enabled, role, callback));
    }
}
