package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/** A stat cell's count (ConstrainedContent's AnimatedContent): the shown text in [color], FontSizes.count, bold. */
class HeaderStyle(private val color: Long) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, text: Any?, composer: Any?, changed: Any?): Any? {
        t0.h0_2.a(
            text as String, null, color, FontSizes.count, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer as Composer, 0, 0, 262058,
        )
        return Unit
    }
}
