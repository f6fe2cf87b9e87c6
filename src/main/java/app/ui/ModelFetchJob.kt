/*
 * Downloads a model file while a ModelPoller runs alongside it, then reports the outcome to
 * FileResultRegistry under modelId. On success, preferences are cleared and the entry is
 * completed. On error, the entry is completed with that error, except when a cancellation comes
 * while lastFileTag equals modelId, which returns without reporting. Every path still cancels the
 * poller, clears lastTag if it names this model, and stops the foreground service.
 */
package app.ui

import android.app.Service.STOP_FOREGROUND_REMOVE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import tools.lexi.ModelFetchService
import java.util.concurrent.CancellationException

internal class ModelFetchJob(
    private val url: String,
    private val modelId: String,
    private val delayMillis: Long,
    private val service: ModelFetchService,
) {
    suspend fun run(scope: CoroutineScope) {
        val poller =
            scope.launch {
                ModelPoller(service, delayMillis).start()
            }
        try {
            // Suspends until the download and every coroutine it starts have finished.
            coroutineScope(ChunkedFileDownload(modelId, delayMillis, url))
            PreferenceStore.getPreferences().edit().clear().apply()
            FileResultRegistry.complete(modelId, Unit)
        } catch (e: CancellationException) {
            if (FileResultRegistry.lastFileTag == modelId) {
                return
            }
            FileResultRegistry.completeWithError(modelId, e)
        } catch (e: Exception) {
            FileResultRegistry.completeWithError(modelId, e)
        } finally {
            poller.cancel()
            if (FileResultRegistry.lastTag == modelId) {
                FileResultRegistry.lastTag = null
            }
            service.stopForeground(STOP_FOREGROUND_REMOVE)
            service.stopSelf()
        }
    }
}
