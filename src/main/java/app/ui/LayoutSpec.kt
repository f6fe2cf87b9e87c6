package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Brush

/** One glow of the logo (ShadowUtils.shadowKernel): its radial brush and radius. */
class LayoutSpec(@JvmField val layer: Brush, @JvmField val offset: Float) {
    companion object {
        /** The spacing between ConstraintsContent's cells, across and down. */
        val cellArrangement = Arrangement.spacedBy(Dimensions.gutter)
    }
}
