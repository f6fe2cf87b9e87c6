package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

// The spelling keys' pieces that SectionsBoxContent calls: the key button and the accent popup.

object KeyButtons {
    /** [KeyButton] drawn with the caller's composer. */
    @Suppress("UNCHECKED_CAST")
    fun keyButton(
        letter: String, expanded: Boolean, highlighted: Boolean, width: Dp, onClick: Function0<*>?, onLongClick: Function0<*>?,
        selected: Boolean, modifier: Modifier, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = { KeyButton(letter, expanded, highlighted, width, onClick, onLongClick, selected, modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}

/** One key of [width]: its [letter], tinted while [selected], [highlighted] or [expanded]; a tap calls [onClick], a long press [onLongClick]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun KeyButton(
    letter: String, expanded: Boolean, highlighted: Boolean, width: Dp, onClick: Function0<*>?, onLongClick: Function0<*>?,
    selected: Boolean, modifier: Modifier,
) {
    val fill = when {
        selected -> AppTheme.accentColor.copy(alpha = 0.3f)
        highlighted || expanded -> AppTheme.accentColor.copy(alpha = 0.15f)
        else -> AppTheme.surfaceVariant
    }
    Box(
        modifier.width(width).clip(RoundedCornerShape(6.dp)).background(fill)
            .combinedClickable(enabled = onClick != null, onLongClick = onLongClick?.let { { it() } }) { onClick?.invoke() },
        contentAlignment = Alignment.Center,
    ) {
        Text(letter, Modifier.padding(vertical = 10.dp), color = AppTheme.ink)
    }
}

/** How the accent popup shows and goes. */
object PopupTransitions {
    fun enter(): EnterTransition = fadeIn()
    fun exit(): ExitTransition = fadeOut()
}

/**
 * Places the accent popup above the key's [bounds], centred on it and kept inside [containerWidth], [rowGap] apart;
 * [popupSize] holds the popup's size as last measured (LayoutRecorder writes it).
 */
class PopupOffset(
    private val hasBounds: Boolean, private val bounds: Rect, private val containerWidth: Int, private val rowGap: Int,
    private val popupSize: MutableState<Any?>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        if (!hasBounds) return IntOffset.Zero
        val size = popupSize.value as? IntSize ?: IntSize.Zero
        val x = (bounds.center.x - size.width / 2f).roundToInt().coerceIn(0, maxOf(0, containerWidth - size.width))
        return IntOffset(x, (bounds.top - size.height - rowGap).roundToInt())
    }
}

/** The accent popup: the selected key's accents as keys, a tap on one picking it as a key tap does (ResetSetupAction). */
class AccentPopupContent(
    private val selectedKey: SpellKey?, private val expandedKeys: Set<String>, private val scope: CoroutineScope,
    private val onToggle: Function2<Any?, Any?, Any?>, private val headerKeys: List<*>, private val selectedKeyState: MutableState<Any?>,
    private val boundsByKey: SnapshotStateMap<Any?, Any?>, private val expandedState: MutableState<Any?>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(visibility: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(Modifier.background(Color.White, RoundedCornerShape(8.dp)).padding(4.dp)) {
                selectedKey?.accents.orEmpty().forEach { accent ->
                    val pick = ResetSetupAction(SpellKey(accent, emptyList()), scope, onToggle, headerKeys, selectedKeyState, boundsByKey, expandedState)
                    KeyButton(accent, false, accent in expandedKeys, 40.dp, pick, null, selectedKeyState.value == accent, Modifier)
                }
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
