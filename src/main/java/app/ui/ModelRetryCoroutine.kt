/*
 * Downloads one model in up to three attempts and records the result in ModelManager.modelState.
 * Success marks it Ready and makes it the saved active model unless another Ready model is already
 * active. Cancellation marks it Missing and rethrows, and a failure with space missing marks it
 * NoSpace and stops. Other failures wait and retry, ending in Failed.
 */
package app.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class ModelRetryCoroutine(
    private val item: LlmModel,
) {
    /** 下载模型，失败时按递增间隔重试；成功后视情况切换为当前使用的模型。 */
    suspend fun run() {
        val maxRetries = 3
        var attempt = 0
        while (attempt < maxRetries) {
            try {
                ModelDownloadUtil.startDownload(
                    ModelManager.baseUrl + item.file, item.file, item.size,
                ) { validateDownloadedModel(item) }
                ModelManager.modelState[item.file] = ModelState.Ready
                // 已有另一个就绪的模型正在使用时不切换
                if (ModelManager.models.any {
                        it != item && it.file == ModelManager.activeModelName() &&
                            ModelManager.stateOf(it) == ModelState.Ready
                    }
                ) return
                if (ModelManager.stateOf(item) == ModelState.Ready) {
                    val name = item.file
                    ModelManager.activeName.value = name
                    ModelManager.settings?.putString("llm_active", name)
                    ModelManager.onActiveModelChanged()
                }
                return
            } catch (e: CancellationException) {
                ModelManager.modelState[item.file] = ModelState.Missing
                throw e
            } catch (e: Exception) {
                // 空间不足时不再重试
                if (ModelManager.missingSpace(item) > 0L) {
                    ModelManager.modelState[item.file] = ModelState.NoSpace
                    return
                }
                // Waits 2, 4, then 6 seconds; the 6-second wait follows the last failure, before
                // Failed is set.
                delay((attempt + 1) * 2000L)
            }
            attempt++
        }
        // 所有重试均失败，最终标记为失败状态
        ModelManager.modelState[item.file] = ModelState.Failed
    }
}
