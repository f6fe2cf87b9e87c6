package app.ui

import androidx.compose.ui.graphics.Color

/**
 * Colours for one theme: accent, fill, wash and a glow gradient list.
 */
data class Palette(val accent: Color, val fill: Color, val wash: Color, val glow: List<Color>)
