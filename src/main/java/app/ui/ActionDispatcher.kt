package app.ui

/**
 * Forwards a value to the controller method selected by [kind].
 */
internal class ActionDispatcher(
    val target: MapController,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(mode: Any?) {
        when (kind) {
            // Kinds 2 and 3 both select an item, and unknown kinds zoom. A value of the wrong type
            // throws at the cast.
            0 -> target.zoomStep(mode as Int)
            1 -> target.setQuery(mode as String)
            2 -> target.selectItem(mode as Int)
            3 -> target.selectItem(mode as Int)
            else -> target.zoomStep(mode as Int)
        }
    }
}
