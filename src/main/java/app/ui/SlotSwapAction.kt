package app.ui

import androidx.compose.runtime.MutableState

/** Moves a word between the answer slots and the word pool. */
class SlotSwapAction(
    private val slots: MutableState<List<String?>>,
    private val pool: MutableState<List<String?>>,
    private val targets: List<Any?>,
    private val next: (Int) -> Unit?,
    private val kind: Int,
) : (Int) -> Unit? {
    /**
     * Returns Unit when a word moved and null when nothing changed, so callers can tell a no-op
     * apart.
     */
    override fun invoke(p1: Int): Unit? {
        val idx = p1
        return when (kind) {
            0 -> {
                // Empty a slot and return its word to the choices.
                val s = slots.value
                val choices = pool.value
                val word = s.getOrNull(idx)
                // An index past the end or an already empty slot gives no change.
                val r = if (word == null) {
                    null
                } else {
                    // The emptied slot stays in place as null, so slot positions never shift; the
                    // word goes to the end of the pool.
                    Pair(s.mapIndexed { i, w -> if (i == idx) null else w }, choices + word)
                }
                if (r != null) {
                    setAnswers(targets, next, pool, slots, r.second, r.first)
                    Unit
                } else {
                    null
                }
            }
            else -> {
                // Put the chosen word into the first empty slot and take it out of the choices.
                val s = slots.value
                val choices = pool.value
                val word = choices.getOrNull(idx)
                // With no empty slot left, the pick is ignored and the pool keeps the word.
                val free = s.indexOfFirst { it == null }
                // Example: slots [a, null, null] and pool [x, y, z] with idx 1 become slots [a, y,
                // null] and pool [x, z].
                val r = if (word == null || free < 0) {
                    null
                } else {
                    Pair(
                        s.mapIndexed { i, w -> if (i == free) word else w },
                        choices.filterIndexed { i, _ -> i != idx },
                    )
                }
                if (r != null) {
                    setAnswers(targets, next, pool, slots, r.second, r.first)
                    Unit
                } else {
                    null
                }
            }
        }
    }
}
