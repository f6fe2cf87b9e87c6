/*
 * Turns a click on a model into a delete (kind 0 or any unknown kind), a download start (kind 1),
 * or the cancelling of a running download (kind 2). Cancelling removes the system download, the
 * worker state, the stored preferences and the partial files, then cancels ModelManager's job.
 */
package app.ui

import android.app.DownloadManager
import java.util.concurrent.CancellationException

/** Click action on a model: [kind] picks delete, download or cancelling a running download. */
class ModelLifecycleAction(
    private val model: LlmModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> ModelManager.deleteModel(model)
            1 -> ModelManager.startDownload(model)
            2 -> {
                // Cancelling does nothing unless the model is still Loading.
                if (ModelManager.getModelState(model) != ModelState.Loading) return
                val b = model.file
                val preferences = ModelDownloads.preferences()
                // Saved download state is cleared only when it belongs to this model's file.
                if (preferences.getString("model_file", "") == b) {
                    val id = preferences.getLong("model_id", -1L)
                    if (id >= 0L) {
                        AppContext.stored.getSystemService(DownloadManager::class.java)!!.remove(id)
                    }
                    DownloadWorker.cancelledFile = b
                    DownloadWorker.job?.cancel(null)
                    DownloadWorker.complete(b, CancellationException())
                    preferences.edit().clear().apply()
                    ModelDownloads.modelFile(b).delete()
                    ModelDownloads.tempFile(b).delete()
                }
                val j = ModelManager.downloadJob
                j?.cancel(null)
            }
            else -> ModelManager.deleteModel(model)
        }
    }
}
