/*
 * Kind 0 passes the chosen string to callback and calls AiSettings.chooseWay("mcp") when the
 * string is neither "ChatGPT" nor current. Any other kind takes an Int and passes current back
 * instead.
 */
package app.ui

class ServerSelectAction(
    private val callback: (String?) -> Unit,
    private val current: String?,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val tag = kind
        when (tag) {
            0 -> {
                val spec = p1 as String
                callback(spec)
                if (spec != "ChatGPT" && spec != current) {
                    AiSettings.chooseWay("mcp")
                }
            }
            else -> {
                p1 as Int
                callback(current)
            }
        }
        return Unit
    }
}
