package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

/** The study orb's painting helpers under the name its draw block uses: StudyUi's base fill, shiftColorHsl and wavePath. */
object OrbPainter {
    val baseColor: Color get() = AccentLegacy

    fun shift(color: Color, hueShift: Float, saturationScale: Float, intensityDelta: Float): Color =
        shiftColorHsl(color, hueShift, saturationScale, intensityDelta)

    fun wavePath(seed: Long?, width: Float, baseline: Float, waveHeight: Float, rainStart: Float, verticalUnit: Float, cycle: Int, offset: Float): Path =
        app.ui.wavePath(seed, width, baseline, waveHeight, rainStart, verticalUnit, cycle, offset)
}
