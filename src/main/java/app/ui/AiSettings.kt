package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.serialization.json.JsonObject

// Выбранный путь к ИИ и подключённый сервис; изменения пишутся в аналитику.
object AiSettings {
    var analytics: ProgressStore? = null

    @get:JvmName("wayValue") @set:JvmName("wayValue")
    var way: String by mutableStateOf("login")

    /** The AI picked in the setup's AI step: ChatGPT by default, or the local model. */
    val provider = mutableStateOf("")
    private var aiProvider by provider

    /** The servers and plugins the account has connected, as a state the own-key panel watches. */
    val plugins = mutableStateOf(emptySet<String>())

    @get:JvmName("enabledPluginsValue")
    var enabledPlugins: Set<String> by plugins
        private set

    // Путь выбран пользователем вручную и данными аккаунта не перезаписывается
    private var aiWayChosen by mutableStateOf(false)

    /** The chosen way to the AI (login, own, mcp or plugin). */
    fun loginWay() = way

    /** The servers and plugins the account has connected. */
    fun servers() = enabledPlugins

    @JvmStatic
    fun getEnabledPlugins() = enabledPlugins

    fun getWay() = way

    fun setWay(value: String) {
        way = value
    }

    /** Where the chat's key comes from: the way (an own key with "own"). */
    fun keySource() = way

    /** The models the sign-in (or the own key) fetched, by id. */
    fun availableModels() = AuthClient.modelsFlow.value.map { it.id }

    @JvmStatic
    fun chooseWay(value: String) {
        // Choosing the current way again writes nothing and does not mark the way as chosen.
        if (value == way) return
        way = value
        aiWayChosen = true
        analytics?.save("ai_way", value)
    }

    @JvmStatic
    fun setProvider(provider: String) {
        // An empty provider is ignored, so it never clears a provider already linked.
        if (provider.isEmpty() || provider == aiProvider) return
        aiProvider = provider
        analytics?.save("ai_linked", provider)
    }

    /** The picker's choice of AI. */
    fun select(provider: String) = setProvider(provider)

    // Данные аккаунта: список плагинов, путь (если пользователь
    // не выбрал его сам и путь известен) и передача в AuthClient.
    fun applyAccount(y: JsonObject, nextWay: String, plugins: List<String>) {
        // Plugins are replaced on every call, even when the way is left unchanged.
        enabledPlugins = plugins.toSet()
        // Only the four known ways are accepted. A way chosen by hand always wins over account
        // data.
        if (!aiWayChosen &&
            (nextWay == "plugin" || nextWay == "own" || nextWay == "mcp" || nextWay == "login")
        ) {
            way = nextWay
            analytics?.save("ai_way", nextWay)
        }
        AuthClient.applyAccount(y)
    }
}
