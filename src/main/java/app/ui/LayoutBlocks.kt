package app.ui

import app.AnimatedFloatLambda
import q1.a
import q1.c
import w0.*
import a8.*
import r1.a
import r1.c
import i3.a
import i3.g
import i3.h
import i3.i
import i3.j
import a3.l
import a3.n
import a3.o
import j2.e
import j2.h
import j2.i
import j2.W
import q1.b
import q1.d
import a3.b

/** A measure block that sizes its child to the rounded bounds, at least 1 by 1 (g0.h2's kind 6, moved here from g0/h2.kt, which the build leaves out). */
class BoundsLayout(@JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val noAlignmentLines = b8.x_2.h
        val target = captured
        val bounds = target as q1.c_2
        val scope = first as j2.p0_2
        val measurable = second as j2.m0_2
        // Each side is rounded to whole pixels and forced up to at least 1, so an empty or
        // inverted rectangle still measures as 1 by 1.
        var width = r8.b_2.M(bounds.c - bounds.a)
        if (width < 1) {
            width = 1
        }
        var height = r8.b_2.M(bounds.d - bounds.b)
        if (height < 1) {
            height = 1
        }
        if (!(height >= 0 && width >= 0)) {
            i3.i_2.a("width and height must be >= 0")
        }
        // The child is measured with fixed constraints, so it takes exactly the rounded
        // bounds.
        val placeable = measurable.e(i3.b_2.h(width, width, height, height))
        return scope.W(width, height, noAlignmentLines, c0.r_2(placeable, 2))
    }
}

/** A modifier that fades its content in from transparent with the captured spec (g0.h2's kind 11, moved here from g0/h2.kt, which the build leaves out). */
class FadeInModifier(@JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val emptyMarker = w0.l_2.a
        val unit = a8.d0_2.a
        val target = captured
        val spec = target as r.s0_2
        val receiver = first as k1.q_2
        val composer = second as w0.q_2
        composer.c0(-1037037288)
        var alphaHolder = composer.Q()
        // The animatable starts at 0 and is kept for the life of the slot; only the
        // launching effect is re-keyed.
        if (alphaHolder === emptyMarker) {
            alphaHolder = r.d_2.a(0.0f)
            composer.m0(alphaHolder)
        }
        val alpha = alphaHolder as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
        // The effect restarts when either the animatable or the animation spec changes.
        val keysChanged = composer.h(alpha) or composer.f(spec)
        var effect = composer.Q()
        if (keysChanged || effect === emptyMarker) {
            effect = AnimatedFloatLambda(alpha, spec, null, 1)
            composer.m0(effect)
        }
        w0.r_2.h(unit, effect as Function2<Any?, Any?, Any?>, composer)
        val alphaChanged = composer.h(alpha)
        var layerBlock = composer.Q()
        if (alphaChanged || layerBlock === emptyMarker) {
            layerBlock = GraphicsLayerBlock(alpha, 5)
            composer.m0(layerBlock)
        }
        val layered = r1.b0_2.q(receiver, layerBlock as Function1<Any?, Any?>)
        composer.p(false)
        return layered
    }
}
