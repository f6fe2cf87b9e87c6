// Stand-in helper: calls foundation composables with an explicit Composer (Kotlin source cannot)
// for the Kotlin shim t.n_2.
package t;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function1;

public final class Foundation {
    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    // R8 dropped Image's alignment and alpha (mask bits 3 and 5: their defaults).
    public static void image(Painter painter, String description, Modifier modifier, ContentScale contentScale, ColorFilter colorFilter, Composer composer, int changed) {
        ImageKt.Image(painter, description, modifier, null, contentScale, 0f, colorFilter, composer, changed, 40);
    }

    // R8 dropped alignment, contentScale and alpha; the one caller defaults alignment and alpha and
    // sizes the image to its aspect ratio, so contentScale is Image's own default, Fit.
    public static void image(ImageVector vector, String description, Modifier modifier, ColorFilter colorFilter, Composer composer, int changed, int mask) {
        ImageKt.Image(vector, description, modifier, null, ContentScale.Companion.getFit(), 0f, colorFilter, composer, changed, mask);
    }
}
