/*
 * Kind 0 stores the argument as owner's search text. Any other kind treats it as a nullable
 * ChatThread: it resets or opens it, then sets owner.sending to false.
 */
package app.ui

import a8.*
import pb.e

class ResultCallback(

    val owner: ChatViewModel,
    val kind: Int,
) : p8.j_2 {
    override fun invoke(thread: Any?): Any {
        when (kind) {
            0 -> owner.searchText = thread as String
            else -> {
                val savedThread = thread as ChatThread?
                owner.launch?.e(null)
                if (savedThread == null) owner.reset() else owner.openThread(savedThread)
                owner.sending.value = false
            }
        }
        return a8.d0_2.a
    }
}
