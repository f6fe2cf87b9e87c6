package app.chat.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.Update

/** R8's group of composable content lambdas; kind 5 is BlockRecord's panel, showing [update]'s text. */
class ComposeLambda2(private val kind: Int, private val update: Update) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Text(update.text) }
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
