/*
 * Layer block that reads the progress from pivotY once per call and applies it to two offsets and
 * a uniform scale.
 */
package app.ui

import r1.o0_2
import r1.E
import r1.F
import r1.s
import r1.t
import i3.b

/**
 * Applies translation and scale driven by a progress value.
 */
class ScaleLayerBlock(val scaleFactor: Float, val pivotX: Float, val pivotY: () -> Float) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val scope = p1 as o0_2
        val centerProgress = pivotY()
        scope.E(scope.b() * scaleFactor * centerProgress)
        scope.F(scope.b() * pivotX * centerProgress)
        // The scale grows linearly from 1 at progress 0 to 1.25 at progress 1.
        val scale = 1f + 0.25f * centerProgress
        scope.s(scale)
        scope.t(scale)
        return Unit
    }
}
