/*
 * Keeps a newest-first chain of a3.g0_2 nodes that hold text field values. append ignores a value
 * equal to the head's value and overwrites the head when only the text matches. Otherwise it
 * pushes a new head and adds the text length to a running count, trimming the oldest node once
 * that count passes the limit.
 */
package app.chat.ui

import b3.a
import w2.i

/** Linked history of text field values, bounded by the number of stored characters. */
class StreamingTokenBuffer {
    var buffer: a3.g0_2? = null
    var tail: a3.g0_2? = null
    var totalChars: Int = 0
    var lastFlushMs: Long? = null
    var flushScheduled: Boolean = false

    fun append(value: b3.w_2) {
        val text = value.a
        // This flag is cleared on every call, even when nothing else changes.
        flushScheduled = false

        if (value != (buffer?.j as b3.w_2?)) {
            if (text.i == buffer?.let { (it.j as b3.w_2).a.i }) {
                // Same text: replace the newest entry
                val head = buffer
                if (head != null) {
                    head.j = value
                    return
                }
            } else {
                buffer = a3.g0_2(10, buffer, value)
                tail = null

                totalChars += text.i.length
                // For a chain A, B, C the loop stops at B and cuts off C, while a chain with a
                // single node is left as it is.
                if (totalChars > MAX_BUFFER_SIZE) {
                    // Drop the oldest entry
                    var node = buffer
                    if ((node?.i as a3.g0_2?) != null) {
                        while ((node?.i as a3.g0_2?)?.i != null) node = node?.i as a3.g0_2?
                        node?.i = null
                    }
                }
            }
        }
    }

    companion object {
        private const val MAX_BUFFER_SIZE = 100_000
    }
}
