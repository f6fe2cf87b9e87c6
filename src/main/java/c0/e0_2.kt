package c0

import androidx.compose.runtime.MutableState

/**
 * R8's group of two-argument callbacks. Kind 8 (VisibilityContentLambda's translation list): the
 * picked line's text joins the summary's words in [state] (which the summary shows as chips), then
 * [callback] gets its index.
 */
class e0_2(val kind: Int, val callback: (Any?) -> Any?, val state: MutableState<*>) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?, text: Any?): Any? {
        val words = state as MutableState<List<Any?>?>
        words.value = words.value.orEmpty() + text
        return callback(index)
    }
}
