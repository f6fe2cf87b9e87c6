// Shim handing on to Compose's vector defaults (androidx.compose.ui.graphics.vector.VectorKt).
package vector;

import androidx.compose.ui.graphics.vector.VectorKt;

public final class VectorDefaults {
    private VectorDefaults() {
    }

    public static final int DEFAULT_FILL_TYPE = VectorKt.getDefaultFillType();
}
