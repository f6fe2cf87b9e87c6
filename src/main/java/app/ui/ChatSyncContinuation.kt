/*
 * Suspend block run in a coroutine scope, with two behaviours chosen by the constructor that built
 * it. The view-model form can wait briefly and then launches a chat sync task. The other form
 * copies the current selection to the clipboard. The variant field records which constructor ran,
 * and target holds the matching object, which invoke casts back.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.getSelectedText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import r0.c
import r0.g
import r0.n
import r0.q

class ChatSyncContinuation : suspend (CoroutineScope) -> Unit {
    val target: Any
    val variant: Int
    val waitEnabled: Boolean

    constructor(waitEnabled: Boolean, vm: ChatViewModel) {
        this.variant = 0
        this.waitEnabled = waitEnabled
        this.target = vm
    }

    constructor(state: r0.n0_2, waitEnabled: Boolean) {
        this.variant = 1
        this.target = state
        this.waitEnabled = waitEnabled
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.variant) {
            0 -> {
                val vm = (target as ChatViewModel)
                // With waitEnabled false, the view-model variant returns at once and launches no
                // sync at all.
                if (!waitEnabled) return

                // Wait briefly while a draft is present.
                if (vm.draft.isNotEmpty()) {
                    // A non-empty draft delays the launch by 300 ms, while an empty draft launches
                    // it at once.
                    delay(300L)
                }
                vm.launch(ChatSyncTask(vm, null))
            }

            else -> {
                // Copies the selected text to the clipboard; when the flag is set the
                // selection is collapsed to its end first.
                val state = (target as r0.n0_2)
                val text: AnnotatedString?
                if (!state.n().selection.collapsed) {
                    // The text is read before any collapse, so the copy still holds the full
                    // selection even when the selection is then moved to its end.
                    text = state.n().getSelectedText()
                    if (waitEnabled) {
                        val n = state.n().selection.max
                        // Both ends are set to the old selection's max, so a selection of 3..8
                        // becomes 8..8.
                        val newValue = r0.n0_2.e(state.n().annotatedString, TextRange(n, n))
                        state.c.invoke(newValue)
                        state.q(g0.u0_2.None)
                    }
                } else {
                    text = null
                }
                // Nothing is copied for a collapsed selection or when no clipboard is set.
                if (text != null) {
                    val clipboard = state.g
                    if (clipboard != null) {
                        clipboard.setClipEntry(y.b_2.a(text))
                    }
                }
            }
        }
    }
}
