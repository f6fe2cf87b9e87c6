// Shim: R8's static form of RectListKt (androidx.compose.ui.spatial): a/b = the masks that clear a
// meta word's last-child offset / parent id. Java, as RectListKt is internal in Kotlin.
package u2;

import androidx.compose.ui.spatial.RectListKt;

public final class a_2 {
    public static final long a = RectListKt.getEverythingButLastChildOffset();
    public static final long b = RectListKt.getEverythingButParentId();
}
