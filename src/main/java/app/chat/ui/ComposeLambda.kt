package app.chat.ui

import kotlin.jvm.internal.Ref
import w0.*
import a8.*
import e1.*
import r1.f
import a3.n
import a3.o

/**
 * Compose lambda body shared by several call sites; [branch] selects which body runs.
 */
class ComposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val branch: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Each branch casts first, second and third to the types its call site passes, so a new branch
     * must keep its constructor arguments in that order. p1 and p2 are the composer and changed
     * flags, or plain values for the non-UI branches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (branch) {
            0 -> {
                val modifier = first as k1.q_2
                val namesState = second as r0.n0_2
                val htmlHyperlinkNode = third as e1.h_2
                val composer = p1 as w0.m_2
                ContentPane(modifier, namesState, htmlHyperlinkNode, composer, w0.r_2.K(385))
                return Unit
            }
            else -> {
                val consumed = first as Ref.FloatRef
                val scrollState = second as v.i2_2
                val scrollScope = third as v.g2_2
                val value = p1 as Float
                // consumed holds the total already applied. Only the difference between the target
                // value and that total is requested. Example: value 30 with 10 consumed asks for
                // 20.
                val delta = scrollState.h(scrollState.d(value - consumed.element))
                val owner = scrollScope.a
                // The scroll owner may use less than requested. Only the amount actually used is
                // added to consumed, so the next frame asks for the rest. Example: if 15 of the 20
                // are used, consumed becomes 25.
                val used = scrollState.d(scrollState.g(owner.c(owner.k, delta, 1)))
                consumed.element += used
                return Unit
            }
        }
    }

    /**
     * flags is ignored by all these constructors. Only the branch and the argument order reach the
     * primary constructor.
     */
    constructor(first: Any?, second: Any?, third: a8.e_2, flags: Int, branch: Int) : this(first, second, third, branch)
}
