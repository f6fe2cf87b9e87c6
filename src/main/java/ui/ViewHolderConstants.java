/*
 * Static composition local whose value, when no provider is present, comes from
 * DefaultValueFactory.INSTANCE.
 */
package ui;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ViewHolderConstants {
    public static final StaticProvidableCompositionLocal LOCAL = new StaticProvidableCompositionLocal(DefaultValueFactory.INSTANCE);
}
