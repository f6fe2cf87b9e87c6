// Stand-in helper: calls rememberTextMeasurer with an explicit Composer (Kotlin source cannot) for
// the Kotlin shim w2.f0_2.
package w2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;

public final class Texts {
    public static TextMeasurer rememberTextMeasurer(Composer composer) {
        return TextMeasurerHelperKt.rememberTextMeasurer(0, composer, 0, 1);
    }
}
