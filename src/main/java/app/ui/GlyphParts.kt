package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import i3.textUnit
import kotlin.math.max
import kotlin.math.roundToInt

// ColoredBoxContent's pieces: the inline logo glyph at a text size.

/** A glyph's box: at least [fontSize] (a packed TextUnit) square, the content centred in it; [kind] 0. */
class ScaledLayout(val fontSize: Long, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, measurable: Any?, constraints: Any?): Any? {
        scope as MeasureScope
        val placeable = (measurable as Measurable).measure(constraints as Constraints)
        val side = with(scope) { textUnit(fontSize).toPx() }.roundToInt()
        val width = max(placeable.width, side)
        val height = max(placeable.height, side)
        return scope.layout(width, height) { placeable.place((width - placeable.width) / 2, (height - placeable.height) / 2) }
    }
}

/** A layer whose alpha [value] gives (a Float); [kind] 2. */
class LayerBlock(val kind: Int, val value: () -> Any?) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = value() as Float
    }
}

/** The app's logo as a glyph of text size [size] (a packed TextUnit), drawn with the caller's composer. */
object ScaledGlyph {
    @Suppress("UNCHECKED_CAST")
    fun render(size: Long, modifier: Modifier, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { AppLogo(textUnit(size), modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
