package app.ui

import androidx.compose.foundation.layout.Arrangement

/** The spacing between ConstraintsContent's cells, across and down. */
class LayoutSpec {
    companion object {
        val cellArrangement = Arrangement.spacedBy(Dimensions.gutter)
    }
}
