package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.ChatGptLinkAction
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import common.refreshes
import common.requestRefresh
import kotlinx.coroutines.launch

// The ways to connect an AI, as the setup step and the AI settings show them.

/**
 * The setup step's ways to the AI: ChatGPT by sign-in ([connected] once signed in; [onSignIn]
 * opens the sign-in page), or the own-key and MCP ways. A pick is kept by AiSettings and sent to
 * the server (`PATCH /api/connect`). Or a local model, fetched and run on the phone.
 */
@Composable
fun setupAiOptions(connected: Boolean, onSignIn: () -> Unit) {
    val scope = rememberCoroutineScope()
    // The sign-in's return asks for a refresh; the code the loopback callback took is exchanged then.
    LaunchedEffect(refreshes.intValue) { AuthClient.exchangeCode() }
    val choose = remember(scope) {
        { way: String ->
            // A way is the other choice to the local model.
            AiSettings.provider.value = ""
            AiSettings.chooseWay(way)
            scope.launch {
                runCatching { AuthClient.runWithSession { it.connect(way) } }
                // The account then tells what it has connected (the own key's panel waits for it).
                requestRefresh()
            }
            Unit
        }
    }
    Column(verticalArrangement = AppTheme.contentArrangement) {
        providerCard("ChatGPT", Icons.OPENAI, AuthClient.getEmail(), "login", { choose("login") }) {
            AnimatedContent(connected) { AnimatedChatContent(this, it, onSignIn) }
            if (connected) modelChoice()
        }
        val keyState = remember { mutableIntStateOf(if (OwnKey.key().isEmpty()) OwnKey.NONE else OwnKey.KEPT) }
        val menu = remember { mutableStateOf(false) }
        providerCard(I18n.translate("way_own"), Icons.EDIT_PEN, "ChatGPT", "own", { choose("own") }) {
            providerPanel("ChatGPT", OwnKey.KEY_NAME, {}, {}, keyState, menu)
        }
        providerCard(I18n.translate("way_mcp"), Icons.FILTER_ICON, "Claude, Gemini", "mcp", { choose("mcp") }) {
            mcpPanel(AiSettings.provider.value, McpGuide.address(), { AiSettings.select(it) }, {}, menu)
        }
        // The local model: the models to fetch and run on the phone (ModelManager).
        val local = I18n.translate("llm")
        optionRow(local, AiSettings.provider.value == local, LocalModels.selectedFile(), Icons.TERMINAL) { AiSettings.select(local) }
        AnimatedVisibility(AiSettings.provider.value == local) {
            Column(verticalArrangement = AppTheme.contentArrangement) { LocalModels.models().forEach { llmItem(it) } }
        }
    }
}

/** A way to the AI: a row that picks [way] for [model]; while it is the chosen way, [content] shows under it. */
@Composable
fun providerCard(title: String, icon: ImageVector, model: String, way: String, onClick: () -> Unit, content: @Composable () -> Unit) {
    val selected = AiSettings.loginWay() == way
    Column(verticalArrangement = AppTheme.contentArrangement) {
        optionRow(title, selected, model, icon, onClick = onClick)
        AnimatedVisibility(selected) { content() }
    }
}

/** A one-tap way: icon, title and line, and a badge (e.g. "free") at the end. */
@Composable
fun providerButton(title: String, icon: ImageVector, badge: String, subtitle: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().withClick(onClick).padding(DimensionConstants.medium),
        horizontalArrangement = AppTheme.contentArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        iconBadge(icon, null)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(DimensionConstants.extraSmall)) {
            Text(title, color = AppTheme.textColor, fontSize = FontSizes.title, fontWeight = FontWeight.SemiBold)
            if (subtitle.isNotEmpty()) Text(subtitle, color = AppTheme.grayColor, fontSize = FontSizes.caption)
        }
        Text(badge, color = AppTheme.accentHighlight, fontSize = FontSizes.caption, fontWeight = FontWeight.Medium)
    }
}

/** A titled group of ways. */
@Composable
fun providerSection(title: String, content: @Composable () -> Any?) {
    Column(verticalArrangement = AppTheme.contentArrangement) {
        Text(title, color = AppTheme.secondaryText, fontSize = FontSizes.caption, fontWeight = FontWeight.SemiBold)
        content()
    }
}

/** A local model: its name and its size, or while it downloads its progress; a tap fetches it (ModelManager). */
@Composable
fun llmItem(model: LlmModel) {
    val mb = 1024L * 1024L
    val subtitle = if (LocalModels.status(model) == ModelStatus.Loading) {
        val done = LocalModels.downloadedSizes[model.file] ?: 0L
        I18n.translate("llm_loading", done * 100 / model.size, done / mb, model.size / mb)
    } else "${model.size / mb} MB"
    optionRow(model.name, LocalModels.selectedFile() == model.file, subtitle) { pickModel(LocalModels.status(model), model) }
}

/** A tap on a local model in state [co1]: a ready one becomes the chat's engine, one that is missing, short of space or failed is fetched. */
fun pickModel(co1: Status, bo1: LlmModel) {
    // Ordinal 1 is a no-op. Ordinal 2 switches to the local engine and persists that
    // choice, but only loads the model when it is already Ready. Ordinals 0, 3 and 4
    // request the model.
    when (co1.ordinal) {
        1 -> {}
        2 -> {
            ModelManager.localEngine.value = true
            ModelManager.store?.put("chat_engine", "local")
            if (ModelManager.statusOf(bo1) == Status.Ready) {
                val file = bo1.file
                ModelManager.activeModel.value = file
                ModelManager.store?.put("llm_active", file)
                ModelManager.loadActive()
            }
        }
        0, 3, 4 -> ModelManager.requestModel(bo1)
        else -> throw NoWhenBranchMatchedException()
    }
}

/** A chip of a picker: its label and icon. */
data class ChipItem(val label: String, val icon: ImageVector)

/** A picker over [items]' labels. */
@JvmName("chipPickerList")
@Composable
fun pickerList(items: List<ChipItem>, selected: Int, modifier: Modifier = Modifier, onPick: (Int) -> Unit) =
    pickerList(items.map { it.label }, selected, modifier, onPick)

/** The local models, to fetch and run on the phone. */
@Composable
fun llmSection() {
    Column(verticalArrangement = AppTheme.contentArrangement) { LocalModels.models().forEach { llmItem(it) } }
}

/** A line between two ways: "or". */
@Composable
fun orDivider() {
    Text(I18n.translate("or"), Modifier.fillMaxWidth(), color = AppTheme.grayColor, fontSize = FontSizes.caption, textAlign = TextAlign.Center)
}

/** The ways' icons, as the setup step shows them. */
@JvmField
val providerMap: Map<String, ImageVector> = mapOf("login" to Icons.OPENAI, "own" to Icons.EDIT_PEN, "mcp" to Icons.FILTER_ICON)

/** A plugin's setup, shown while [visible]: its guide; a tap calls [onSetup]. */
@Composable
fun pluginSetup(visible: Boolean, onSetup: () -> Unit) {
    if (visible) optionRow(I18n.translate("guide"), false, onClick = onSetup)
}

/** The other ways: a row, chosen while [selected]; a tap calls [onSelect]. */
@Composable
fun othersRow(selected: Boolean, onSelect: () -> Unit) = optionRow(I18n.translate("more"), selected, onClick = onSelect)

/** The ChatGPT "Go" question: [title], answered yes or no. */
@Composable
fun chatGptGoChoice(title: String, onChoice: (Boolean) -> Unit) {
    Column(verticalArrangement = AppTheme.contentArrangement) {
        Text(title, color = AppTheme.textColor, fontSize = FontSizes.title, fontWeight = FontWeight.SemiBold)
        optionRow(I18n.translate("yes"), false) { onChoice(true) }
        optionRow(I18n.translate("no"), false) { onChoice(false) }
    }
}

/** The "Go" answer's page: [content] with a way back ([onBack]). */
@Composable
fun chatGptGoChange(onBack: () -> Unit, content: @Composable () -> Unit) {
    Column(verticalArrangement = AppTheme.contentArrangement) {
        content()
        optionRow(I18n.translate("back"), false, onClick = onBack)
    }
}

@Composable
fun goRetryButton(retry: () -> Unit) = PrimaryButton(I18n.translate("retry"), true, retry, Modifier)

/** The upgrade to ChatGPT Go, on ChatGPT's pricing page. */
@Composable
fun goUpgradeContent(account: UriHandler) = PrimaryButton(I18n.translate("chatgpt_go_upgrade"), true, { openUpgradePage(account) }, Modifier)

fun openUpgradePage(account: UriHandler) {
    ChatGptLinkAction(account, 0).invoke()
}

/** A provider's help: its guide shows (mcpPanel). */
fun openProviderHelp(name: String) {
    McpGuide.shown.value = name
}

/**
 * The ChatGPT sign-in's state: what it is doing, or why it can't answer (no plan, a failure), with
 * a retry after a failure, the plan's page while there is none, and the disconnect.
 */
@Composable
fun chatGptStatus(retry: () -> Unit, onUpgrade: () -> Unit, onCancel: () -> Unit) {
    val status = AuthClient.status()
    Column(verticalArrangement = AppTheme.contentArrangement) {
        Text(
            I18n.translate(
                when {
                    status == "saving" -> "chatgpt_saving"
                    status == "checking" -> "chatgpt_checking"
                    status == "fail" -> SetupStatus.errorKey(AuthClient.error.value)
                    !AuthClient.hasPlan() -> "chatgpt_no_plan"
                    else -> "setup_ai_ok"
                },
            ),
            color = AppTheme.grayColor, fontSize = FontSizes.caption,
        )
        if (status == "fail") goRetryButton(retry)
        if (status == "in" && !AuthClient.hasPlan()) optionRow(I18n.translate("chatgpt_plan"), false, onClick = onUpgrade)
        if (status == "in") optionRow(I18n.translate("chatgpt_disconnect"), false, onClick = onCancel)
    }
}

/** The own-key way for [modelName]: the key panel, then the models the key fetched. */
@Composable
fun providerPanel(
    modelName: String, label: String, onAction: (String) -> Unit, onSelectWork: () -> Unit,
    settingsState: MutableIntState, menuState: MutableState<Boolean>,
) {
    val scope = rememberCoroutineScope()
    val model = progressStore().read(AuthClient.modelIdKeyName()).ifEmpty { AuthClient.modelsFlow.value.firstOrNull()?.id.orEmpty() }
    remember(model, label, settingsState) {
        ChatGptKeyPanel(model, label, { key -> scope.launch { OwnKey.check(key, settingsState) } }, { OwnKey.remove(settingsState) }, settingsState, AiSettings.plugins)
    }()
    if (settingsState.intValue == OwnKey.KEPT) modelChoice()
}

/** The MCP way: the provider picker; a provider picked opens its guide, shown while it isn't connected. */
@Composable
fun mcpPanel(modelName: String, label: String, onAction: (String) -> Unit, onSelectWork: () -> Unit, menuState: MutableState<Boolean>) {
    val providers = McpGuide.providers
    val index = providers.indexOfFirst { it.name == modelName }
    mcpProviderPicker(
        modelName.ifEmpty { I18n.translate("mcp_pick") }, label,
        { i: Int ->
            menuState.value = false
            onAction(providers[i].name)
            openProviderHelp(providers[i].name)
        },
        { menuState.value = true },
        { name: String -> openProviderHelp(name) }, onSelectWork, { menuState.value = false }, menuState.value, index,
    )
    if (modelName.isNotEmpty() && !AiSettings.getEnabledPlugins().contains(modelName)) {
        Text(I18n.translate("chatgpt_wait"), color = AppTheme.grayColor, fontSize = FontSizes.caption)
    }
    if (modelName.isNotEmpty() && McpGuide.shown.value == modelName && !AiSettings.getEnabledPlugins().contains(modelName)) {
        val note = remember { mutableStateOf("") }
        guidePager(McpGuide.steps(modelName, label), { text: String -> note.value = text }, { McpGuide.shown.value = "" })
        if (note.value.isNotEmpty()) Text(note.value, color = AppTheme.grayColor, fontSize = FontSizes.caption)
    }
}

/**
 * The provider picker: [title] (the provider) and [subtitle] (the server's address); a tap opens
 * ([onOpen]) the list while [expanded], a pick ([onPick]) is by index ([index] is the picked one),
 * and the help button opens the picked provider's guide.
 */
@Composable
fun mcpProviderPicker(
    title: String, subtitle: String, onPick: (Int) -> Unit, onOpen: () -> Unit, onHelp: (String) -> Unit,
    onGuide: () -> Unit, onDismiss: () -> Unit, expanded: Boolean, index: Int,
) {
    Column(verticalArrangement = AppTheme.contentArrangement) {
        optionRow(title, index >= 0, subtitle, Icons.FILTER_ICON, onClick = onOpen)
        DropdownMenu(expanded, onDismiss) {
            McpGuide.providers.forEachIndexed { i, provider ->
                DropdownMenuItem({ Text(provider.name) }, { onPick(i) })
            }
        }
        if (index >= 0) optionRow(I18n.translate("guide"), false) {
            onHelp(title)
            onGuide()
        }
    }
}

/**
 * A guide's pages, one step each: its title and a button (what it shows, e.g. the address) that runs
 * it (ItemSelectAction: the step's act, its note to [onNote], then the next page, or on the last
 * [onDismiss]).
 */
@Composable
fun guidePager(steps: List<Step>, onNote: (String) -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    val page = remember(steps) { mutableIntStateOf(0) }
    val step = steps.getOrNull(page.intValue) ?: return
    val last = page.intValue == steps.lastIndex
    Column(modifier, verticalArrangement = AppTheme.contentArrangement) {
        Text(I18n.translate("guide_page", page.intValue + 1, steps.size), color = AppTheme.grayColor, fontSize = FontSizes.caption)
        Text(step.title, color = AppTheme.textColor, fontSize = FontSizes.title, fontWeight = FontWeight.SemiBold)
        val label = step.shown.ifEmpty { I18n.translate(if (last) "close" else "next") }
        optionRow(label, false, "", step.icon, onClick = remember(step, last) { ItemSelectAction(step, onNote, last, onDismiss, page) as () -> Unit })
    }
}

/** Each MCP provider's connector (the key of its name), where it has one. */
val wayConnectorsByName: Map<String, String> get() = McpGuide.providers.filter { it.connector.isNotEmpty() }.associate { it.name to it.connector }

/** The ChatGPT models the sign-in (or the own key) fetched; the pick is kept and is the chat's model. */
@Composable
fun modelChoice() {
    val store = remember { progressStore() }
    val picked = remember { mutableStateOf(store.read(AuthClient.modelIdKeyName())) }
    Column(verticalArrangement = AppTheme.contentArrangement) {
        for (model in AuthClient.modelsFlow.value) {
            optionRow(model.name, picked.value == model.id, model.id) {
                store.save(AuthClient.modelIdKeyName(), model.id)
                store.save(AuthClient.modelKeyName(), model.name)
                picked.value = model.id
            }
        }
    }
}
