/*
 * Callback that fills a builder with one item per answer string. It supplies a key function, a
 * renderer and composable content tied to the shared answer state, the coroutine scope, spacing,
 * column count and item height.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import e1.*
import b0.a

class AnswerListContent(val answers: List<String>, val answerState: MutableState<String?>, val scrollState: CoroutineScope, val itemSpacing: b0.e0_2, val columnCount: Int, val itemHeight: Float) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val list = p1 as b0.h_2
        val keySelector = b0.x_2(12)
        list.a(answers.size, aa.a_2(5, keySelector, answers), ItemRenderer(0, answers), e1.h_2(2039820996, true, ItemContent(answers, answerState, scrollState, itemSpacing, columnCount, itemHeight)))
        return Unit
    }
}
