/*
 * Lambda that reads the available width from its z.s_2 scope and hands listState, flingBehavior,
 * padding and a cached AwardRowContent to w8.c_2.b. The AwardRowContent is rebuilt only when a
 * captured input reports a change or no value is stored yet.
 */
package app.ui

import w0.*
import z.b

class BoxConstraintsContent(
    private val itemWidth: Float,
    private val listState: b0.e0_2,
    private val flingBehavior: w.f_2,
    private val items: ArrayList<Award>,
    private val source: kotlinx.coroutines.CoroutineScope,
    private val otherItems: ArrayList<*>,
    private val gap: Float,
    private val text: String,
    private val action: (Award, Int) -> Unit
) : (z.s_2, w0.m_2, Int) -> Unit {

    override fun invoke(scope: z.s_2, composer: w0.m_2, changed: Int) {
        var flags = changed
        // When the low bits of changed carry no state for scope, bit 4 is set if f(scope) is true
        // and bit 2 otherwise.
        if ((flags and 6) == 0) {
            flags = flags or (if ((composer as w0.q_2).f(scope)) 4 else 2)
        }
        val composerImpl = composer as w0.q_2
        if (composerImpl.T(flags and 1, (flags and 0x13) != 18)) {
            // With maxWidth 360 and itemWidth 200, each side gets (360 − 200) / 2 = 80.
            val maxWidth = scope.b()
            // Side padding that centres an item of itemWidth in the available width.
            val contentPadding = z.c_2.d(2, (maxWidth - itemWidth) / 2, 0.0f)
            val arrangement = AppTheme.itemArrangement
            val alignment = k1.d_2.r
            val modifier = listModifier(
                z.r1_2.d(k1.n_2.a, 1.0f),
                listState,
                0x6
            )
            // Kotlin's Boolean or does not short-circuit, so every h, f and c check runs on each
            // call.
            val invalid =
                composerImpl.h(items) or composerImpl.h(source) or composerImpl.f(listState) or
                    composerImpl.h(otherItems) or composerImpl.c(itemWidth) or composerImpl.c(gap) or
                    composerImpl.f(text) or composerImpl.f(action)
            var rememberedValue = composerImpl.Q()
            if (invalid || rememberedValue === w0.l_2.a) {
                rememberedValue = AwardRowContent(items, source, listState, otherItems, itemWidth, gap, text, action)
                composerImpl.m0(rememberedValue)
            }
            val content = rememberedValue as Function1<*, *>
            w8.c_2.b(modifier, listState, contentPadding, arrangement, alignment, flingBehavior, false, null, content, composerImpl, 221184)
        } else {
            composerImpl.W()
        }
    }
}
