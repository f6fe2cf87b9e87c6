/*
 * Keeps the state of on-device language models: which file is selected, each model's download
 * state and bytes on disk, and whether a generation is running. The list of models arrives from an
 * index.json fetched by load(), and updateModels then checks each file on disk. startDownload and
 * deleteModel change the per-file maps, and scheduleSync loads the engine for the selected model
 * once it is Ready. generate sends a chat either to CloudChat, when syncing is true, or to the
 * local engine for the selected Ready model.
 */
package app.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.chat.TokenCallback
import common.settings
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object ModelManager {

  /**
   * Worked out again on each read, so a change to the settings takes effect on the next request.
   */
  val baseUrl get() = getMcpEndpoint(settings()).parseServer() + "/models/"

  private val json = Json { ignoreUnknownKeys = true }

  val catalog = listOf(
    LlmModel("Qwen3.5 0.8B", "qwen3.5-0.8b.litertlm", 963184864),
    LlmModel("Qwen3.5 2B", "qwen3.5-2b.litertlm", 2116592816),
    LlmModel("Gemma 4 E2B", "gemma4-e2b.litertlm", 2588147712),
    LlmModel("Gemma 4 E4B", "gemma4-e4b.litertlm", 3659530240)
  )

  private val _selectedModel = mutableStateOf("")
  val selectedModel get() = _selectedModel.value

  private val _modelsState = mutableStateOf(emptyList<LlmModel>())
  val models get() = _modelsState.value

  private val _isLoading = mutableStateOf(false)
  val isLoading get() = _isLoading.value

  /**
   * Keyed by model file name; a file with no entry counts as Missing.
   */
  private val modelStates = mutableStateMapOf<String, ModelState>()
  /**
   * Bytes already on disk for each file, which getRequiredSpace subtracts from the full size.
   */
  private val modelSizes = mutableStateMapOf<String, Long>()
  var downloadJob: Job? = null
  private var syncJob: Job? = null
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
  /**
   * While this is null, load() returns at once and the selection is not saved.
   */
  @JvmField var store: ProgressStore? = null

  val active = mutableStateOf(false)
  @JvmField val refreshing = mutableStateOf(false)
  /**
   * When true, generate goes to CloudChat and scheduleSync does not load the local engine.
   */
  val syncing get() = CloudChat.hasPlan() && !refreshing.value

  fun setActive(value: Boolean) {
    active.value = value
  }

  fun getModelState(model: LlmModel) =
    modelStates[model.file] ?: ModelState.Missing

  /**
   * For example, a 963184864-byte model with nothing downloaded needs 963184864 + 268435456 =
   * 1231620320 bytes; with 1000000000 bytes free the result is 231620320.
   */
  fun getRequiredSpace(model: LlmModel): Long {
    val size = model.size
    val downloaded = modelSizes[model.file] ?: 0L
    val preload = 256 * 1024 * 1024L
    val needed = (size - downloaded) + preload
    val available = stored.filesDir.usableSpace
    val shortfall = needed - available
    // A negative shortfall means there is enough room, so the result is 0.
    if (shortfall < 0) return 0
    return shortfall
  }

  fun isBusy() =
    isLoading || modelStates.values.any { it == ModelState.Loading }

  fun startDownload(model: LlmModel) {
    val name = model.file
    // If any of these checks fails, the call does nothing.
    if (ModelDownloadUtil.isOnWifi() && !isBusy() && getModelState(model) != ModelState.Ready) {
      // The model is selected and saved before the space check, so a NoSpace model still stays
      // selected.
      _selectedModel.value = name
      store?.put("llm_active", name)
      // A download that is already pending for this model needs no new space check
      val resuming = ModelDownloadUtil.pendingDownload() == name
      if (!resuming && getRequiredSpace(model) > 0) {
        modelStates[name] = ModelState.NoSpace
        return
      }
      modelStates[name] = ModelState.Loading
      downloadJob = scope.launch {
        ModelDownloadUtil.download(model)
      }
    }
  }

  fun deleteModel(model: LlmModel) {
    val name = model.file
    // No deletion happens while a download is Loading or a generation is running.
    if (isBusy()) return
    ModelDownloadUtil.deleteFiles(name)
    modelSizes[name] = 0L
    modelStates[name] = ModelState.Missing
    if (selectedModel == name) {
      _selectedModel.value = ""
      store?.remove(arrayOf("llm_active"), false)
    }
  }

  /**
   * Returns null both for JSON that fails to parse and for an empty list, so callers keep what
   * they already have.
   */
  fun parseModels(bytes: String): List<LlmModel>? {
    return runCatching {
      json.decodeFromString<List<LlmModel>>(bytes)
    }.getOrNull()?.takeIf { it.isNotEmpty() }
  }

  fun updateModels(list: List<LlmModel>) {
    for (model in list) {
      // Skipped so that a download in progress keeps its Loading state and its byte count.
      if (getModelState(model) == ModelState.Loading) continue
      val name = model.file
      val complete = ModelDownloadUtil.isDownloaded(name, model.size)
      modelStates[name] = if (complete) ModelState.Ready else ModelState.Missing
      var size = model.size
      if (!complete) {
        val prefs = ModelDownloadUtil.prefs()
        val savedSize = prefs.getLong("model_size", 0L)
        // Saved prefs are used only when they name this file with a positive size; otherwise the
        // length of the partial file is used.
        size = if (prefs.getString("model_file", "") == name && savedSize > 0L)
          downloadedBytes(name, savedSize)
        else
          ModelDownloadUtil.partFile(name).length()
      }
      modelSizes[name] = size
    }
    _modelsState.value = list
    scheduleSync()
    // Resumes a pending download only if its model is in the new list and no download job is
    // active.
    val pending = ModelDownloadUtil.pendingDownload() ?: return
    val model = models.firstOrNull { it.file == pending } ?: return
    if (downloadJob?.isActive == true) return
    modelStates[model.file] = ModelState.Loading
    downloadJob = scope.launch {
      ModelDownloadUtil.download(model)
    }
  }

  fun scheduleSync() {
    if (syncJob?.isActive == true || syncing) return
    val selected = selectedModel
    if (models.any { it.file == selected && getModelState(it) == ModelState.Ready }) {
      syncJob = scope.launch {
        ModelDownloadUtil.loadEngine(selected)
      }
    }
  }

  /**
   * Cancellation is rethrown so that the calling coroutine still stops; any other error just
   * leaves the body null. The body is saved under llm_models only when it parses to a non-empty
   * list.
   */
  suspend fun load() {
    val s = store ?: return
    val client = createHttpClient()
    val body = try {
      client.get(baseUrl + "index.json").bodyAsText()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      null
    } finally {
      client.close()
    }
    if (body != null) {
      parseModels(body)?.let {
        s.put("llm_models", body)
        updateModels(it)
      }
    }
  }

  suspend fun generate(systemPrompt: String, history: List<ChatMessage>, message: String, cb: TokenCallback) {
    if (isLoading) return
    val model = models.firstOrNull { it.file == selectedModel && getModelState(it) == ModelState.Ready }
    if (model == null && !syncing) return
    _isLoading.value = true
    try {
      val sb = StringBuilder()
      // Only the last 8 non-empty messages are sent.
      val recent = history.filter { it.text.isNotEmpty() }.takeLast(8)
      // Passes on the whole text so far: the tokens "He" and then "llo" reach cb as "He" and then
      // "Hello".
      val callback = { token: String ->
        sb.append(token)
        cb.onText(sb.toString())
      }
      if (syncing)
        CloudChat.sendChatMessage(recent, message, callback)
      else
        ModelDownloadUtil.runChat(model!!.file, systemPrompt, message, recent, callback)
    } finally {
      _isLoading.value = false
    }
  }

  // The other names callers use for the members above.
  val defaultModels get() = catalog
  val activeModel get() = _selectedModel
  val activeName get() = _selectedModel
  /**
   * enabled, localEngine and useLocalEngine all return the same refreshing holder, so a write
   * through any of them changes syncing.
   */
  val enabled get() = refreshing
  val localEngine get() = refreshing
  val useLocalEngine get() = refreshing
  val isPreparing get() = active
  val modelState get() = modelStates
  val downloadedSizes get() = modelSizes
  val settings get() = store
  fun selectedFile() = selectedModel
  fun activeModelName() = selectedModel
  fun models() = models
  fun status(model: LlmModel) = getModelState(model)
  fun statusOf(model: LlmModel) = getModelState(model)
  fun stateOf(model: LlmModel) = getModelState(model)
  fun missingSpace(model: LlmModel) = getRequiredSpace(model)
  fun requestModel(model: LlmModel) = startDownload(model)
  fun setModels(list: List<LlmModel>) = updateModels(list)
  fun setBusy(value: Boolean) = setActive(value)
  suspend fun fetchIndex() = load()
  /**
   * These five names all call scheduleSync.
   */
  fun refresh() = scheduleSync()
  fun loadActive() = scheduleSync()
  fun onActiveModelChanged() = scheduleSync()
  fun ensureLoaded() = scheduleSync()
  @JvmStatic fun autoLoadSelected() = scheduleSync()
}
