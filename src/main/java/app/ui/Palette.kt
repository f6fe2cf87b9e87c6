package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Colours for one theme: accent, fill, wash and a glow gradient list.
 */
data class Palette(val accent: Color, val fill: Color, val wash: Color, val glow: List<Color>) {
    /** The swatch's colour (the accent, packed), as PaletteSwatch reads it. */
    @JvmField val color = accent.value.toLong()

    /** Palette used as an object: the colours of AppTheme under the names its callers use. */
    companion object {
        // Getters, not fields: AppTheme builds Palettes while it initialises.
        val accent: Color get() = AppTheme.accentColor
        val accentSoft: Color get() = AppTheme.accentVariant
        val labelAccent: Color get() = AppTheme.accentColor
        val ink get() = AppTheme.ink
        val text get() = AppTheme.ink
        val textPrimary get() = AppTheme.ink
        val primaryText get() = AppTheme.ink
        val secondaryText get() = AppTheme.secondaryText
        val textAlt get() = AppTheme.subtleText
        val muted get() = AppTheme.faintText
        val outline get() = AppTheme.outlineColor
        val frame get() = AppTheme.dividerColor
        val surface get() = Color.White
        val rowBackground get() = AppTheme.paleSurface
        val optionFill get() = AppTheme.surfaceVariant
        val badgeFill get() = AppTheme.warningBackground
        val badgeText get() = AppTheme.warningColor
        val spaceBetween get() = Arrangement.SpaceBetween
        val spread get() = Arrangement.SpaceBetween
        val spacing get() = Arrangement.spacedBy(8.dp)

        fun accent(): Color = AppTheme.accentColor
        fun highlight(): Color = AppTheme.accentColor
        fun textColor(): Color = AppTheme.ink
        fun secondaryTextColor(): Color = AppTheme.secondaryText
    }
}
