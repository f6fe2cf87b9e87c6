package a3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.ui.AppTheme
import app.ui.ChatSession
import app.ui.DayEntry
import app.ui.TodayController

/**
 * R8's merged group of app lambdas with two captured values, kind first. Kind 14: the history panel's list, the
 * chats of [first] (a ChatSession), a tap giving one to [second]; kind 21: the today board's pick, a day tapped
 * becomes [first]'s (a TodayController) selected day.
 */
class l_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            14 -> {
                val threads = (first as ChatSession).suggestions
                (value as LazyListScope).items(threads.size) {
                    Text(threads[it].title, Modifier.clickable { (second as (Any?) -> Any?)(threads[it]) }, color = AppTheme.ink)
                }
            }
            21 -> (first as TodayController).selected.value = value as DayEntry
        }
    }
}
