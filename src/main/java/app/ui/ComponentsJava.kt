@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

// ChipKt.kt's composables in the form their Java callers call them: colours as packed Longs, one
// changed mask, and the default mask (bit n set: parameter n takes its default).

@Suppress("UNCHECKED_CAST")
fun actionButton(
    label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, icon: ImageVector?, color: Long,
    fillWidth: Boolean, containerColor: Long, caption: String?, compact: Boolean, clickable: Boolean,
    composer: Composer, changed: Int, default: Int,
) {
    fun given(bit: Int) = default and (1 shl bit) == 0
    val content: @Composable () -> Unit = {
        val tint = if (given(5)) Color(color.toULong()) else AppTheme.accentColor()
        actionButton(
            label, onClick, if (given(2)) modifier ?: Modifier else Modifier, !given(3) || enabled, if (given(4)) icon else null,
            tint, !given(6) || fillWidth, if (given(7)) Color(containerColor.toULong()) else tint.copy(alpha = 0.1f),
            if (given(8)) caption else null, given(9) && compact, !given(10) || clickable,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}

/** [cloud] with the radius in dp and the colour packed. */
fun applyCloud(modifier: Modifier, radius: Float, color: Long): Modifier = modifier.cloud(Dp(radius), Color(color.toULong()))
