package app.ui

import androidx.compose.ui.graphics.drawscope.DrawScope

/** The highlighted word's backdrop (kind 3, QuizViewKt.WordText's selected word): a faint fill of the accent colour. */
class DispatchLambda(private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(AppTheme.accentColor.copy(alpha = 0.15f))
    }
}
