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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import common.refreshes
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
            scope.launch { runCatching { AuthClient.runWithSession { it.connect(way) } } }
            Unit
        }
    }
    Column(verticalArrangement = AppTheme.contentArrangement) {
        providerCard("ChatGPT", Icons.OPENAI, AuthClient.getEmail(), "login", { choose("login") }) {
            AnimatedContent(connected) { AnimatedChatContent(this, it, onSignIn) }
        }
        providerCard(I18n.translate("way_own"), Icons.EDIT_PEN, "ChatGPT", "own", { choose("own") }) {}
        providerCard(I18n.translate("way_mcp"), Icons.FILTER_ICON, "Claude, Gemini", "mcp", { choose("mcp") }) {}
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
fun providerSection(title: String, content: @Composable () -> Unit) {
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
