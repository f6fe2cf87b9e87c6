package app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The history's search, which ChatSyncContinuation's variant 0 launches: the kept chats the search text finds. */
class ChatSyncTask(private val vm: ChatViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { vm.loadThreads() }
    }
}

/** Runs [block] in the view model's scope. */
fun ChatViewModel.launch(block: suspend (CoroutineScope) -> Unit) = viewModelScope.launch { block(this) }
