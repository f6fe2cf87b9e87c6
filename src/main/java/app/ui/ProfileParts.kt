package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// The profile panel's pieces that ChatUi.kt calls.

/** A panel: its rounded background and padding around a column. */
@Composable
fun AppPanel(content: @Composable ColumnScope.() -> Unit) = Column(
    Modifier.fillMaxWidth().panelBackground(Corners.medium, AppTheme.surfaceColor).padding(DimensionConstants.medium),
    verticalArrangement = AppTheme.spacedArrangement,
    content = content,
)

/** How a snapping list settles on its item. */
fun snapAnimationSpec(): AnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow)

/** Fades the list's top and bottom thirds where more items lie beyond them. */
fun Modifier.fadingEdges(state: LazyListState): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen).drawWithContent {
        drawContent()
        val top = if (state.canScrollBackward) Color.Transparent else Color.Black
        val bottom = if (state.canScrollForward) Color.Transparent else Color.Black
        drawRect(Brush.verticalGradient(0f to top, 0.33f to Color.Black, 0.67f to Color.Black, 1f to bottom), blendMode = BlendMode.DstIn)
    }

/** Clickable without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    composed { clickable(remember { MutableInteractionSource() }, indication = null, onClick = onClick) }

/** A rectangle with a round bump of [bump] across at its top centre ([inverted]: at its bottom). */
class BumpShape(private val bump: Dp, private val inverted: Boolean) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radius = with(density) { bump.toPx() } / 2
        val y = if (inverted) size.height else 0f
        return Outline.Generic(Path().apply {
            addRect(Rect(0f, 0f, size.width, size.height))
            addOval(Rect(size.width / 2 - radius, y - radius, size.width / 2 + radius, y + radius))
        })
    }
}
