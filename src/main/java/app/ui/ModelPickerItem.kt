/*
 * Renders the model picker: a swipeable column whose top row holds a list of recommended models
 * and a single custom-model chip, followed by a body chosen from the current model name. Selection
 * is not stored here: the chip callbacks and the swipe hand a label to onSelect, so the caller
 * owns the selected state. The ChatGPT body reads the AuthClient plan, email and status on each
 * recomposition. The shared goState holds null, true or false and drives a short question flow
 * that the callbacks here move through.
 */
package app.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.session.AuthClient
import w0.*

/**
 * the lower picker with the recommended list, your own model and provider buttons
 */
class ModelPickerItem(
    private val modelName: String,
    private val items: ArrayList<ChipItem>,
    private val onSelect: (String) -> Unit,
    private val isPremium: Boolean,
    private val onRetry: () -> Unit,
    private val selectedModel: String,
    private val isLocked: Boolean,
    private val modelOptions: ArrayList<ChipItem>,
    private val account: m2.x0_2,
    private val onCancel: () -> Unit,
    private val goState: MutableState<Boolean?>,
    private val onConfigure: (String) -> Unit,
    private val label: String,
    private val onAction: (String) -> Unit,
    private val settingsState: w0.u0_2,
    private val menuState: MutableState<Boolean>
) {
    // Builds the whole picker; it must run inside composition because it calls remember and other
    // composables.
    @Composable
    fun Content() {
        // a horizontal swipe moves the selection to the neighbouring model
        val onSwipe: (Float) -> Unit = remember(items, modelName, onSelect) {
            { delta: Float ->
                val current = items.indexOfFirst { it.label == modelName }
                // A negative total (a drag to the left) moves forward in the list. With labels [A,
                // B, C], model B and a total of -40, next is 2 and C is selected. If the model is
                // missing, current is -1, so a left drag picks index 0.
                val next = if (delta < 0) current + 1 else current - 1
                // getOrNull turns a swipe past either end into a no-op instead of an out-of-range
                // failure.
                items.getOrNull(next)?.let { onSelect(it.label) }
            }
        }
        // The swipe is read from items, while the chips below come from modelOptions, so the two
        // lists can differ.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(modelName) {
                    // The pointerInput block is keyed on modelName, so each new model restarts
                    // gesture detection with a fresh total.
                    var total = 0f
                    // Drag amounts are summed and applied only once, on drag end, so one swipe
                    // moves at most one step.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            onSwipe(total)
                            total = 0f
                        }
                    ) { _, dragAmount -> total += dragAmount }
                },
            verticalArrangement = AppTheme.chipSpacing,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The chip row shows when there is no plan or the flow has already been seen.
            val setupDone = !AuthClient.getPlanOk() || AuthClient.seenFlow.value
            if (setupDone) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = AppTheme.chipSpacing,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    val modelLeft = modelName

                    // This is -1 when the model is not among the options.
                    val idx = modelOptions.indexOfFirst { it.label == modelLeft }
                    // The weight equals the option count against the custom chip's weight of 1, so
                    // three options give a 3:1 width split.
                    val weight = modelOptions.size.toFloat()
                    pickerList(
                        modelOptions, idx, Modifier.weight(weight),
                        remember(onSelect, modelOptions) { { index: Int -> onSelect(modelOptions[index].label) } }
                    )
                    val customRight = listOf(ChipItem(selectedModel, Icons.TERMINAL))
                    // The custom chip counts as selected only when it matches the current model.
                    val customIdx = if (modelName == selectedModel) 0 else -1
                    pickerList(
                        customRight, customIdx, Modifier.weight(1f),
                        remember(onSelect, selectedModel) { { _: Int -> onSelect(selectedModel) } }
                    )
                }
            }
            // Unauthed means no plan, an empty email and a status other than "in".
            val unauthed = !AuthClient.getPlanOk()
                    && AuthClient.getEmail().length <= 0
                    && AuthClient.getStatus() != "in"
            // The saving and checking statuses lift the gate, so the ChatGPT question flow is
            // hidden while either is in progress.
            val gated = modelName == "ChatGPT" && unauthed
                    && !isPremium && AuthClient.getStatus() != "saving"
                    && AuthClient.getStatus() != "checking"
            val retry = remember(onRetry) { { onRetry() } }
            when {
                // The selected custom model takes precedence over every other case. A locked
                // ChatGPT shows no body.
                modelName == selectedModel -> llmSection()
                isLocked && modelName == "ChatGPT" -> {}
                else -> Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(Dimensions.gap, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // While goState is null, the user is asked first, and the answer is written
                    // into goState.
                    if (gated && goState.value == null) {
                        chatGptGoChoice(
                            I18n.translate("chatgpt_go_ask"),
                            remember { { choice: Boolean -> goState.value = choice } }
                        )
                    } else if (gated && goState.value == true) {
                        chatGptGoChange(remember { { goState.value = false } }) {
                            goRetryButton(retry)
                        }
                    } else {
                        val onSelectWork = remember(modelName) { { openProviderHelp(modelName) } }
                        if (modelName == "ChatGPT") {
                            if (gated) {
                                // When the answer is false, the gated view shows upgrade content,
                                // and its back action resets goState to null so the question is
                                // asked again.
                                chatGptGoChange(remember { { goState.value = null } }) {
                                    goUpgradeContent(account)
                                }
                            } else {
                                chatGptStatus(retry, remember(account) { { openUpgradePage(account) } }, onCancel)
                            }
                            // The provider options are hidden while the status is saving or
                            // checking.
                            val saw = AuthClient.getStatus() != "saving"
                                    && AuthClient.getStatus() != "checking"
                            if (saw) {
                                orDivider()
                                val titleWork = I18n.translate("way_own")
                                providerCard(titleWork, Icons.EDIT_PEN, modelName, "own",
                                    remember { { onConfigure("own") } },
                                    {
                                        providerPanel(modelName, label, onAction, onSelectWork, settingsState, menuState)
                                    })
                            }
                            // This extra option appears only without a plan.
                            if (saw && !AuthClient.getPlanOk()) {
                                orDivider()
                                providerButton(I18n.translate("way_public"), Icons.TRASH, I18n.translate("free"), I18n.translate("way_review", modelName), remember { {} })
                            }
                        }
                        // The name from wayConnectorsByName is a translation key, not display
                        // text.
                        val byName = wayConnectorsByName[modelName]
                        if (byName != null) {
                            providerButton(I18n.translate(byName), Icons.TRASH, I18n.translate("free"), I18n.translate("way_review", modelName), remember { {} })
                        }
                        if (modelName != "ChatGPT") {
                            // A divider is needed only when a connector button was drawn above
                            // this card.
                            if (wayConnectorsByName.containsKey(modelName)) orDivider()
                            providerCard(I18n.translate("way_mcp"), Icons.FILTER_ICON,
                                modelName, "mcp", remember(modelName) { { onConfigure(modelName) } },
                                {
                                    mcpPanel(modelName, label, onAction, onSelectWork, menuState)
                                })
                        }
                    }
                }
            }
        }
    }
}
