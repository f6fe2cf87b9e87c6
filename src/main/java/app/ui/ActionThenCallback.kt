/*
 * Casts the argument to Int for kind 0, else to String, then runs action and passes the value to
 * callback; a failed cast throws before action runs.
 */
package app.ui

class ActionThenCallback(
    private val kind: Int,
    private val action: () -> Unit,
    private val callback: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val integer = o as Int
                action()
                callback.invoke(integer)
            }
            else -> {
                val s = o as String
                action()
                callback.invoke(s)
            }
        }
    }
}
