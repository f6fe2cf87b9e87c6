package app.ui

import androidx.compose.ui.graphics.Color

// The look of the progress chart (BarChartDrawer): its padding, its day labels and the marker's colours;
// NeuralPipeline also holds the text scale that TextScaleObserver keeps.

object ChartInsets {
    val padding = Dimensions.small
}

object ChartLabels {
    val fontSize = TextSizes.caption
}

object NeuralPipeline {
    val haloColor get() = AppTheme.accentColor.copy(alpha = 0.25f)
    val highlightColor = AppTheme.ink
    val labelColor = AppTheme.secondaryText

    /** The text scale chosen in the profile, or null. */
    val selectedScale get() = AppTheme.textScale

    /** Chooses the allowed text scale nearest [scale]. */
    fun snapToNearestScale(scale: Float) = AppTheme.setTextScale(scale)
}
