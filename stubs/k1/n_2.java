// Shim: R8's name for Modifier.Companion (androidx.compose.ui); field a is the instance.
package k1;

import androidx.compose.ui.Modifier;

public final class n_2 {
    public static final Modifier.Companion a = Modifier.Companion;
}
