/*
 * Static composition local whose default, when no value is provided, comes from LazyDefaults(12).
 */
package app.ui;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class SharedStateHolder {
    public static final StaticProvidableCompositionLocal sharedState = new StaticProvidableCompositionLocal(new LazyDefaults(12));
}
