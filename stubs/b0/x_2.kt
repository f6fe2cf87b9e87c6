// Shim: b0.x_2, R8's lambda class of the lazy list's item keys as AnswerListContent builds it (kind 12): an item
// is its own key.
@file:Suppress("ClassName")

package b0

class x_2(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item
}
