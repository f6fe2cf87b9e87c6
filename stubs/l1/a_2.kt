// Stand-in for R8's outline class l1.a_2: R8 moved repeated code (data-class hash steps, string
// building, lerp, the Layout node's key-hash update, the end of DrawScope.withTransform) into
// these statics; each does what its call sites did before R8 took it out.
package l1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object a_2 {
    @JvmStatic fun b(value: Float, start: Float, fraction: Float, offset: Float): Float = (value - start) * fraction + offset

    @JvmStatic fun c(value: Float, hash: Int, factor: Int): Int = (value.hashCode() + hash) * factor

    @JvmStatic fun d(value: Int, hash: Int, factor: Int): Int = (value.hashCode() + hash) * factor

    @JvmStatic fun e(hash: Int, factor: Int, value: String): Int = (value.hashCode() + hash) * factor

    @JvmStatic fun f(hash: Int, factor: Int, value: List<*>): Int = (value.hashCode() + hash) * factor

    @JvmStatic fun g(hash: Int, factor: Int, value: Boolean): Int = (value.hashCode() + hash) * factor

    @JvmStatic fun k(start: String, value: Int, end: String): String = start + value + end

    @JvmStatic fun m(start: String, middle: String, end: String): String = start + middle + end

    @JvmStatic fun q(start: String, first: Int, middle: String, second: Int, end: String): StringBuilder =
        StringBuilder().append(start).append(first).append(middle).append(second).append(end)

    @JvmStatic fun y(start: String, value: Any?, end: String): String = start + value + end

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun t(hash: Int, composer: Composer, setHash: Function2<*, *, *>, node: Composer, apply: Function1<*, *>) {
        Updater<Any?>(composer).set(hash, setHash as Any?.(Int) -> Unit)
        Updater<Any?>(node).reconcile(apply as Any?.() -> Unit)
    }

    @JvmStatic fun v(drawContext: DrawContext, previousSize: Long) {
        drawContext.canvas.restore()
        drawContext.size = Size(previousSize)
    }
}
