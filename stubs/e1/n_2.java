// Shim: e1.n_2 is androidx.compose.runtime.internal.ComposableLambdaKt; c = rememberComposableLambda
// (tracked, with R8's constant $changed dropped). Java, because the target is composable.
package e1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class n_2 {
    private n_2() {
    }

    public static ComposableLambda c(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
