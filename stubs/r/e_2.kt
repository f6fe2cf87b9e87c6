// Shim: R8's static form of AnimateAsStateKt (androidx.compose.animation.core): b = animateFloatAsState
// (target, spec), called with an explicit Composer.
package r

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object e_2 {
    @JvmStatic fun b(target: Float, spec: AnimationSpec<Float>, composer: Composer, changed: Int): State<Float> =
        Animations.animateFloat(target, spec, composer, changed)
}
