/*
 * Disposal handle that invokes a stored one-argument callback with null when its effect is
 * disposed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.DisposableEffectResult;

public final class DisposeCallback implements DisposableEffectResult {
    public final int kind;
    public final Function1 onDispose;

    public DisposeCallback(int kind, Function1 onDispose) {
        this.kind = kind;
        this.onDispose = onDispose;
    }

    @Override
    public final void dispose() {
        // Both kind values take the same path, so kind does not change what dispose does.
        switch (kind) {
            case 0:
                {
                    onDispose.invoke(null);
                    return;
                }
            default:
                {
                    onDispose.invoke(null);
                    return;
                }
        }
    }
}
