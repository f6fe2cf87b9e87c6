package g0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** R8's lambda group g0.e_2; kind 4 (ColoredBoxContent): draws the content, then paints it in [color] (a packed Color). */
class e_2(val color: Long, val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawRect(Color(color.toULong()), blendMode = BlendMode.SrcIn)
    }
}
