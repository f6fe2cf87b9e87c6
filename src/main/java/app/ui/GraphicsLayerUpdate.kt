package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.datetime.LocalDate
import kotlin.math.abs

/**
 * A day of the date row (ListItemContent) drawn by its distance from the row's centre, in units of
 * [distance] dp (as CardTransformBlock draws a card): smaller and fainter away from it; the
 * [selected] day keeps its full alpha.
 */
class GraphicsLayerUpdate(
    private val state: LazyListState,
    private val days: List<*>,
    private val day: LocalDate,
    private val distance: Float,
    private val selected: Boolean,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val near = 1f - abs(computeItemScale(state, days.indexOf(day), graphicsLayer.density * distance))
        graphicsLayer.scaleX = 0.2f * near + 0.8f
        graphicsLayer.scaleY = 0.2f * near + 0.8f
        graphicsLayer.alpha = if (selected) 1f else 0.6f * near + 0.4f
    }
}
