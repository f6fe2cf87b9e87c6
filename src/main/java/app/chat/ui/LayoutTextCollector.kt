package app.chat.ui

import app.ui.UiMetrics
import kotlinx.coroutines.flow.FlowCollector

/** Forwards changed text to the current callback (CollectorStep's step 1, moved here). */
class LayoutTextCollector(val state: Any?, val collector: Any?) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val nextLayout = value as String
        val layoutJson = state as androidx.compose.runtime.MutableState<String>
        @Suppress("UNUSED_VARIABLE")
        val baseSize = UiMetrics.baseSize
        // Equal text is not forwarded, so a value that the callback state already holds
        // does not trigger the callback again.
        if (nextLayout != layoutJson.value) {
            val onLayoutChanged = (collector as androidx.compose.runtime.MutableState<Any?>).value as (String) -> Unit
            onLayoutChanged(nextLayout)
        }
    }
}
