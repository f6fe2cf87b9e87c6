package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Other names the code uses for AppTheme.

typealias Theme = AppTheme

object AppColors {
    @JvmStatic @JvmName("accent")
    fun accent(): Color = AppTheme.accentColor
}

object MapTheme {
    val mutedColor = AppTheme.faintText.value.toLong()
    val hitboxSize = 44.dp

    fun palette(): Palette = AppTheme.selectedTheme.value
}
