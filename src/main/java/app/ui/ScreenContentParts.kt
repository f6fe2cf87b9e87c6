package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ScreenContentLambda2's pieces that no file held, and the composables it calls in their composer form
// (the caller's composer and changed mask).

/** Kind 0's pick by index: [state] takes the picked provider's name. */
class CalendarProviderSelector(val store: Store, val state: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?) {
        (state as MutableState<Any?>).value = McpGuide.providers[index as Int].name
    }
}

/** Sets [state] to the value it is given. */
class StateSetterLambda(val state: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}

/** Sets [state] to the value it is given. */
class StateCallback(val state: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}

/** Kind 0's dismiss: runs [action] in [scope]. */
class ProviderPairCallback(val kind: Int, val scope: CoroutineScope, val action: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        scope.launch { action(null) }
    }
}

/** AnimatedContent's transition: the cross-fade. */
class TransitionSpecLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): ContentTransform = (scope as AnimatedContentTransitionScope<*>).crossFade()
}

/** The days of [data] by date; a tap hands [date] and the tapped day's date to [navigateTo]. */
fun ComposeChildren(data: ActivityData, selected: String, date: Any?, navigateTo: (Any?, Any?) -> Unit, composer: Composer, changed: Int) =
    compose(composer, changed) {
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.small)) {
            for (day in data.days) {
                Text(day.date, Modifier.pressable { navigateTo(date, day.date) }, color = if (day.date == selected) AppTheme.accentColor() else AppTheme.textColor)
            }
        }
    }

/** [items] one a line; a tap hands [date] and the tapped item to [navigateTo]. */
fun ComposeChildList(items: List<*>, selected: String, date: Any?, navigateTo: (Any?, Any?) -> Unit, composer: Composer, changed: Int) =
    compose(composer, changed) {
        Column {
            for (item in items) {
                Text(item.toString(), Modifier.pressable { navigateTo(date, item) }, color = AppTheme.textColor)
            }
        }
    }

fun mcpProviderPicker(
    title: String, subtitle: String, onPick: (Int) -> Unit, onOpen: () -> Unit, onHelp: (String) -> Unit,
    onGuide: () -> Unit, onDismiss: () -> Unit, expanded: Boolean, index: Int, composer: Composer, changed: Int,
) = compose(composer, changed) { mcpProviderPicker(title, subtitle, onPick, onOpen, onHelp, onGuide, onDismiss, expanded, index) }

fun ApiSettingsDialog(
    api: ApiService, onClose: () -> Unit, note: (String) -> Unit, onSave: ((() -> Unit)?) -> Unit, visible: Boolean,
    composer: Composer, changed: Int,
) = compose(composer, changed) { ApiSettingsDialog(api, onClose, note, onSave, visible) }

/** Column whose [content] draws with the caller's composer. */
fun Column(modifier: Modifier, arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, content: () -> Unit) =
    compose(composer, 0) { Column(modifier, arrangement, alignment) { content() } }

/** AnimatedContent in R8's form: the values null where the caller takes the default. */
@Suppress("UNCHECKED_CAST")
fun AnimatedContent(
    targetState: Any?, modifier: Modifier?, transitionSpec: (Any?) -> Any?, contentAlignment: Alignment?, label: String?,
    contentKey: ((Any?) -> Any?)?, content: ComposableLambda, composer: Composer, changed: Int, mask: Int,
) = compose(composer, changed) {
    AnimatedContent(
        targetState, modifier ?: Modifier, transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
        contentAlignment ?: Alignment.TopStart, label ?: "AnimatedContent", contentKey ?: { it },
    ) { state -> content.invoke(this, state, currentComposer, 0) }
}

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda = e1.n_2.c(key, block, composer)
