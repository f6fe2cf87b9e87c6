package app.ui

/** A list row's click: hands the row's [index] to [callback]; [kind] is the list it serves (0 chips, 2 cells, 3 pages). */
class IndexCallback(private val index: Int, private val kind: Int, private val callback: (Int) -> Any?) : () -> Unit {
    override fun invoke() {
        callback(index)
    }
}

/** A page's select (ConditionalContent): the same click, kind 3. */
typealias SelectPageAction = IndexCallback
