/*
 * Compose pieces for a chat prompt bar. AskSection reads readiness and loading flags from
 * ModelManager and ChatHistoryHelper, then hands AskBox callbacks bound to a ChatViewModel. AskBox
 * keeps the typed text and sends both the field's submit action and the keyboard Send action
 * through submitQuery: while a reply is loading this cancels it, otherwise it sends the trimmed
 * text and clears the field only if sending succeeded. HistoryPanel is a separate input with its
 * own text state that goes through handleSubmit instead. HistoryTitle and HistoryToggle animate in
 * and out based on the view model's title and scrollEvent values.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.DpSize
import app.ui.ChatViewModel
import app.ui.ModelManager
import app.ui.Dimensions
import app.ui.AppTheme
import app.ui.I18n
import kotlinx.coroutines.CoroutineScope

object AskComponents {

    @JvmStatic
    @Composable
    fun AskSection(
        viewModel: ChatViewModel,
        modifier: Modifier = Modifier,
        hint: String = I18n.text("ask_lexi"),
        trailing: (@Composable () -> Unit)? = null,
        onSent: () -> Unit = {}
    ) {
        val scope = rememberCoroutineScope()

        // Keyed on Unit, so ensureLoaded runs once each time AskSection enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            ModelManager.ensureLoaded()
        }

        // Worked out again on every recomposition. The field is disabled until the model is ready
        // and stays disabled while it is preparing.
        val enabled = ChatHistoryHelper.isModelReady() && !ModelManager.isPreparing.value

        // The Boolean that submitMessage returns tells submitQuery whether to clear the field and
        // call onClear. onClear scrolls to the bottom and then calls onSent, so onSent fires only
        // after a message was accepted.
        AskBox(
            onSend = { text -> ChatHistoryHelper.submitMessage(viewModel, text, scope) },
            onHistory = { viewModel.openHistory() },
            modifier = modifier,
            hint = hint,
            enabled = enabled,
            isLoading = ModelManager.isLoading(),
            onStop = { viewModel.launch?.cancel() },
            header = { HistoryTitle(viewModel) },
            trailing = trailing,
            overlay = { HistoryToggle(viewModel) },
            onClear = {
                viewModel.scrollToBottom()
                onSent()
            }
        )

        // Empty conversation: show the placeholder content below the input.
        if (viewModel.messageCount.intValue == 0) {
            ChatHistoryHelper.EmptyState(viewModel)
        }
    }

    @Composable
    fun HistoryPanel(
        history: ChatViewModel,
        modifier: Modifier
    ) {
        val scope = rememberCoroutineScope()
        // This text state belongs to HistoryPanel alone and is not shared with AskBox's input.
        val input = remember { mutableStateOf("") }
        // The field is locked during both loading and preparing, while its submit action still
        // goes through handleSubmit so it can cancel a running reply.
        val busy = ModelManager.isLoading() || ModelManager.isPreparing.value

        ChatHistoryHelper.InputField(
            modifier = modifier,
            onHistory = { history.closeHistory() },
            isLoading = ModelManager.isLoading(),
            onSubmit = { handleSubmit(history, scope, input) }
        ) {
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                enabled = !busy,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { handleSubmit(history, scope, input) })
            )
        }
    }

    /**
     * The checks run in this order. While loading, the running job is cancelled and the text is
     * kept. Blank text after trimming, or a model that is not ready, returns without changing
     * anything. For example, "  hi  " is sent as "hi", and the field is emptied only if
     * submitMessage returns true.
     */
    fun handleSubmit(
        viewModel: ChatViewModel,
        scope: CoroutineScope,
        input: MutableState<String>
    ) {
        val submitActions: () -> Unit = {
            viewModel.launch?.cancel()
        }

        if (ModelManager.isLoading()) {
            submitActions()
            return
        }

        val text = input.value.trim()
        if (text.isEmpty()) return

        if (!ChatHistoryHelper.isModelReady()) return

        val sent = ChatHistoryHelper.submitMessage(viewModel, text, scope)
        if (sent) {
            input.value = ""
        }
    }

    // While a reply is loading the action stops it; otherwise the trimmed input is sent.
    fun submitQuery(
        isLoading: Boolean,
        onStop: () -> Unit,
        onSend: (String) -> Boolean,
        onClear: () -> Unit,
        input: MutableState<String>
    ) {
        // Unlike handleSubmit, this does not check whether the model is ready. It relies on onSend
        // returning false so the text stays in place.
        if (isLoading) {
            onStop()
            return
        }

        val text = input.value.trim()
        if (text.isEmpty()) return

        val sent = onSend(text)
        if (sent) {
            input.value = ""
            onClear()
        }
    }

    @JvmStatic
    @Composable
    fun AskBox(
        onSend: (String) -> Boolean,
        onHistory: () -> Unit,
        modifier: Modifier = Modifier,
        hint: String = I18n.text("ask_lexi"),
        enabled: Boolean = true,
        isLoading: Boolean = false,
        onStop: () -> Unit = {},
        header: (@Composable () -> Unit)? = null,
        trailing: (@Composable () -> Unit)?,
        overlay: (@Composable () -> Unit)? = null,
        onClear: () -> Unit = {}
    ) {
        // Kept across recompositions through remember, so the draft survives while AskBox stays in
        // composition.
        val input = remember { mutableStateOf("") }

        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.screenPadding)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.buttonSize),
                verticalArrangement = Arrangement.spacedBy(Dimensions.spacing)
            ) {
                header?.invoke()

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.buttonSize),
                    horizontalArrangement = AppTheme.rowArrangement,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ChatHistoryHelper.InputField(
                        modifier = Modifier.weight(1f),
                        onHistory = onHistory,
                        isLoading = isLoading,
                        onSubmit = { submitQuery(isLoading, onStop, onSend, onClear, input) }
                    ) {
                        OutlinedTextField(
                            value = input.value,
                            onValueChange = { input.value = it },
                            enabled = enabled,
                            placeholder = { Text(hint) },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                            keyboardActions = KeyboardActions(
                                onSend = { submitQuery(isLoading, onStop, onSend, onClear, input) }
                            )
                        )
                    }

                    trailing?.invoke()
                }
            }

            // Placed after the Column inside the Box, so it is drawn on top of the input row.
            if (overlay != null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = Dimensions.spacing)
                ) {
                    overlay()
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun ActionButton(text: String, onClick: () -> Unit) {
        Box(
            modifier = Modifier
                .size(AppTheme.buttonSize)
                .pressable(f0.h_2.a, onClick = onClick)
                .roundedBackground(AppTheme.buttonSize / 2, Color.White.copy(alpha = 0.94f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = AppIcons.action,
                contentDescription = text,
                modifier = Modifier.size(AppTheme.iconSize),
                tint = AppTheme.iconTint()
            )
        }
    }

    @JvmStatic
    @Composable
    fun HistoryToggle(history: ChatViewModel) {
        val visible = remember { mutableStateOf(false) }

        // Runs again whenever scrollEvent changes. Any positive value shows the badge, and zero or
        // less hides it.
        LaunchedEffect(history.scrollEvent.intValue) {
            visible.value = history.scrollEvent.intValue > 0
        }

        AnimatedVisibility(
            visible = visible.value,
            enter = fadeIn(Motion.enterSpec()) + scaleIn(Motion.scaleSpec()),
            exit = fadeOut(Motion.exitSpec()),
            content = AskIndicators.badge
        )
    }

    @JvmStatic
    @Composable
    fun HistoryTitle(history: ChatViewModel) {
        // An empty title hides the header. Any other text expands it downward from the top edge.
        val visible = history.title.value.isNotEmpty()

        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(Motion.enterSpec()) + expandVertically(Motion.enterSpec(), Alignment.Top),
            exit = fadeOut(Motion.exitSpec()) + shrinkVertically(Motion.exitSpec(), Alignment.Top)
        ) {
            Text(text = history.title.value)
        }
    }

    @JvmField
    val ZERO = 0

    // Action button size including the gap beside it.
    val GAP = DpSize(Dimensions.horizontalGap + AppTheme.buttonSize, AppTheme.buttonSize)
}
