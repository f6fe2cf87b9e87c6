package app.ui

import w0.*
import u8.j

// Searches backwards from the message before the given index for one whose text contains
// the query, then highlights it and scrolls the list to it.
class SearchJump(
    private val scope: pb.w_2,
    private val messages: i1.u_2,
    private val highlight: w0.u0_2,
    private val listState: b0.e0_2
) : (Int, String) -> Unit {

    override fun invoke(items: Int, query: String) {
        // The scan starts one before the given index and runs down towards 0, so the nearest
        // earlier match wins.
        val start = items - 1
        val end = a.a_2.B(start, 0, -1)
        val progression = u8.f_2(start, end, -1)
        var found: Int? = null
        while (progression.j) {
            val candidate = (progression.next() as Number).toInt()
            // Only non-user messages are matched, after markup is stripped and the text is
            // normalized.
            if (!(messages.get(candidate) as ChatMessage).isUser &&
                mb.k_2.t0(normalizeForSearch(stripMarkup((messages.get(candidate) as ChatMessage).text, false)), query, false)
            ) {
                found = candidate
                break
            }
        }

        // With no match, the highlight and the scroll position stay unchanged.
        if (found != null) {
            val index: Int = found
            (highlight as w0.b1_2).g(index)
            val scroll = e7.h_2(listState, messages, index, null)
            pb.y_2.w(scope, null, scroll, 3)
        }
    }
}
