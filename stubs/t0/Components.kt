// Shim: R8's names for material3 composables (androidx.compose.material3) called with an explicit
// Composer: i_2.b = Icon(ImageVector), u_2.a = CircularProgressIndicator(Modifier, color, strokeCap
// (index of Butt/Round/Square), trackColor, gapSize; R8 dropped strokeWidth, which takes its default), e0_2.a = Switch(checked, onCheckedChange, enabled); Kotlin callers
// pass colors as Color, Java callers as Long.
package t0

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)

object i_2 {
    @JvmStatic fun b(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int) =
        compose(composer, changed) { Icon(icon, contentDescription, modifier, tint) }

    @JvmStatic fun b(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int) =
        b(icon, contentDescription, modifier, Color(tint.toULong()), composer, changed)
}

object u_2 {
    @JvmStatic fun a(modifier: Modifier, color: Color, strokeCap: Int, trackColor: Long, flags: Int, gapSize: Float, composer: Composer, changed: Int) =
        compose(composer, changed) {
            CircularProgressIndicator(
                modifier, color, trackColor = Color(trackColor.toULong()),
                strokeCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap], gapSize = gapSize.dp,
            )
        }
}

object e0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, thumbContent: Function2<*, *, *>?, composer: Composer, changed: Int) =
        compose(composer, changed) {
            Switch(checked, onCheckedChange as ((Boolean) -> Unit)?, modifier ?: Modifier, enabled = enabled)
        }
}
