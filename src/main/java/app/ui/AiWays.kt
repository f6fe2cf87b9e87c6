package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

// The own-key and MCP ways to the AI: what ChatGptKeyPanel and the MCP guide call and the tree
// doesn't hold.

/**
 * The own-key way: a key is tried on OpenAI's models, as the sign-in's token is; one that OpenAI
 * refuses is answered as a refused sign-in is, one that it takes is kept (encrypted, AuthKeyStore),
 * and the chat answers through it (CloudChat).
 */
object OwnKey {
    const val NONE = 0
    const val CHECKING = 1
    const val REFUSED = 2
    const val KEPT = 3

    /** The store's key for it (a secret: AuthKeyStore). */
    const val KEY_NAME = "openai_key"

    fun key() = progressStore().read(KEY_NAME)

    suspend fun check(key: String, state: MutableIntState) {
        state.intValue = CHECKING
        val http = createHttpClient()
        val models = try {
            fetchModels(http, key.trim())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AuthClient.setError(e.message.orEmpty())
            null
        } finally {
            http.close()
        }
        if (models == null) {
            state.intValue = REFUSED
            return
        }
        progressStore().save(KEY_NAME, key.trim())
        AuthClient.modelsFlow.value = models
        // The key is the AI picked: the setup's AI step lets the learner on once the account has it connected.
        AiSettings.select("own")
        state.intValue = KEPT
    }

    fun remove(state: MutableIntState) {
        progressStore().remove(KEY_NAME, commit = true)
        state.intValue = NONE
    }
}

/** A key's name as the editor shows it. */
fun formatKeyName(keyName: String) = I18n.translate(keyName)

/** The key field ([label]), its state (checking, refused, kept) and the save and remove buttons. */
@Composable
fun ApiKeyEditor(label: String, onSave: (String) -> Unit, onDismiss: () -> Unit, keyState: MutableIntState) {
    val text = remember { mutableStateOf("") }
    Column(verticalArrangement = AppTheme.contentArrangement) {
        OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth(), placeholder = { Text(label) }, singleLine = true)
        when (keyState.intValue) {
            OwnKey.CHECKING -> "chatgpt_checking"
            OwnKey.REFUSED -> SetupStatus.errorKey(AuthClient.error.value)
            OwnKey.KEPT -> "setup_ai_ok"
            else -> null
        }?.let { Text(I18n.translate(it), color = AppTheme.grayColor, fontSize = FontSizes.caption) }
        PrimaryButton(I18n.translate("save"), keyState.intValue != OwnKey.CHECKING, { onSave(text.value) }, Modifier)
        if (keyState.intValue == OwnKey.KEPT) optionRow(I18n.translate("key_remove"), false, onClick = onDismiss)
    }
}

/** The MCP way's providers, with their connectors and their guides' pages (assets/mcp/guide.json). */
object McpGuide {
    class Provider(val name: String, val connector: String, val pages: List<String>)

    val providers by lazy {
        Json.parseToJsonElement(readAssetText("mcp/guide.json")).jsonObject.getChildren("providers")
            .map { Provider(it.str("name"), it.str("connector"), it.getStringList("pages")) }
    }

    /** The provider whose guide was asked for. */
    val shown = mutableStateOf("")

    /** The server's address: the account's own, else the app's endpoint. */
    fun address() = progressStore().read("personal_mcp_url").ifEmpty { getMcpEndpoint(progressStore()) }

    /** [name]'s guide: the server's [address] (a tap copies it), then the provider's pages. */
    fun steps(name: String, address: String) =
        listOf(Step(I18n.translate("address"), address, Icons.MENU, I18n.translate("address_copied"), "", true, DeferredAction(address, 4) as () -> Unit)) +
            providers.firstOrNull { it.name == name }?.pages.orEmpty().map { Step(I18n.translate(it), "", Icons.MENU, "", "", true) {} }
}

/** Opens ChatGPT's sign-in (the login way), as its button does. */
fun startLogin(api: ApiService) = OAuthLaunchTask(api.store, 1).invoke()
