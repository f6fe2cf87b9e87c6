// Shims: R8-minified names of kotlin.jvm.functions for Kotlin callers (raw, as the callers use them).
@file:Suppress("ClassName")

package p8

typealias j_2 = Function1<Any?, Any?>
typealias m_2 = Function2<Any?, Any?, Any?>
typealias n_2 = Function3<Any?, Any?, Any?, Any?>
typealias o_2 = Function4<Any?, Any?, Any?, Any?, Any?>

/** q_2 = Function6, whose invoke R8 named l: a composable lambda of four arguments with its composer and flags. */
interface q_2 : Function6<Any?, Boolean, Any?, Any?, androidx.compose.runtime.Composer, Int, Any> {
    fun l(p1: Any?, p2: Boolean, p3: Any?, p4: Any?, p5: androidx.compose.runtime.Composer, p6: Int): Any

    override fun invoke(p1: Any?, p2: Boolean, p3: Any?, p4: Any?, p5: androidx.compose.runtime.Composer, p6: Int) = l(p1, p2, p3, p4, p5, p6)
}

/** v = Function4's invoke (R8's name, as the Function4 groups override it). */
fun <A, B, C, D, R> Function4<A, B, C, D, R>.v(a: A, b: B, c: C, d: D): R = invoke(a, b, c, d)
