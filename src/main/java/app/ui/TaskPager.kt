package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.TaskInstance

// The pieces of BoxWithConstraintsPager, a pager over task cards (a block's tests): the page it rests on and how far
// a drag has moved it, each card's state, the drag and the page change, the pages' and the arrows' layers.

/** The page the pager shows and the drag's offset from it, in pixels. */
data class PageState(val page: Int, val offset: Float)

/** A card's state: a task before the active one is done, the active one shows as the pager is told, later ones are
 *  locked. */
enum class CardDisplayState { Done, Active, Locked }

/** The state of the card at [index]: done when it comes before the [active] task or is among the [answered] ones,
 *  [activeState] for the active task, else locked. */
fun cardDisplayStateFor(index: Int, active: Int, activeState: CardDisplayState, task: TaskInstance, answered: List<Any?>) = when {
    index < active || task in answered -> CardDisplayState.Done
    index == active -> activeState
    else -> CardDisplayState.Locked
}

/** The arrows' fade. */
val ArrowEasing: Easing = FastOutSlowInEasing

/** A page's place: its distance from the current page, in page widths, plus the drag's offset. */
class PageLayerBlock(val index: Int, val currentPage: Int, val width: Float, val state: PageState) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationX = (index - currentPage) * width + state.offset
    }
}

/** An arrow's fade ([alpha]); kinds 4 and 5 are the back and the next arrow. */
class StateLayerBlock(val alpha: State<Float>, val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha.value
    }
}

/** The arrow that tells the pager can go back or on ([forward]), described by [label]. */
@Composable
fun NavArrow(forward: Boolean, label: String, modifier: Modifier) {
    Icon(if (forward) Icons.ARROW_FORWARD else Icons.ARROW_BACK, label, modifier.padding(Dimensions.small), tint = AppTheme.grayColor)
}

/**
 * Moves the pager to page [index]: the drag's offset slides to where that page rests (in [slide]'s job, which a new
 * drag cancels), then the page is [index] with no offset, the swipe's progress is back to 0 and [settled] counts it.
 */
class PageSelectAction(
    val index: Int, val settled: MutableState<Int>, val swipeProgress: MutableState<Float>, val slide: MutableState<Any>,
    val peekOffset: MutableState<Any>, val scope: CoroutineScope, val animations: MutableState<Any>, val pageState: MutableState<PageState>,
    val width: State<Float>,
) : () -> Unit {
    override fun invoke() {
        val from = pageState.value
        (slide.value as? Job)?.cancel()
        slide.value = scope.launch {
            val offset = Animatable(from.offset)
            offset.animateTo((from.page - index) * width.value) { pageState.value = from.copy(offset = value) }
            pageState.value = PageState(index, 0f)
            swipeProgress.value = 0f
            settled.value += 1
        }
    }
}

/**
 * The pager's drag: the pages follow the finger ([swipeProgress] is the share of a page width moved); on release
 * the page turns when the drag, with the fling's glide ([decay], for flings faster than [minVelocity]), passes half a
 * page, else it slides back (PageSelectAction).
 */
class PagerDragHandler(
    val pageState: MutableState<PageState>, val animations: MutableState<Any>, val swipeProgress: MutableState<Float>,
    val width: State<Float>, val cards: MutableMap<Int, ScrollState>, val minVelocity: Float, val scope: CoroutineScope,
    val decay: r.u_2, val slide: MutableState<Any>, val peekOffset: MutableState<Any>, val settled: MutableState<Int>,
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        val velocity = VelocityTracker()
        detectHorizontalDragGestures(
            onDragStart = {
                (slide.value as? Job)?.cancel()
                velocity.resetTracking()
            },
            onDragEnd = {
                val state = pageState.value
                val speed = velocity.calculateVelocity().x
                val glide = if (abs(speed) > minVelocity) (decay as DecayAnimationSpec<Float>).calculateTargetValue(0f, speed) else 0f
                val moved = state.offset + glide
                val target = when {
                    moved < -width.value / 2 -> state.page + 1
                    moved > width.value / 2 -> (state.page - 1).coerceAtLeast(0)
                    else -> state.page
                }
                PageSelectAction(target, settled, swipeProgress, slide, peekOffset, scope, animations, pageState, width).invoke()
            },
        ) { change, amount ->
            velocity.addPosition(change.uptimeMillis, change.position)
            val state = pageState.value
            pageState.value = state.copy(offset = state.offset + amount)
            swipeProgress.value = if (width.value > 0f) abs(state.offset + amount) / width.value else 0f
        }
    }
}

/**
 * A task's card at [index] of the pager: its number and question; the active one offers its options, whose pick goes
 * to [onAnswer]. A tap selects the card ([onSelect]). The card scrolls ([scrollState]) under a top padding of
 * [topPadding] dp, with room for the active task's two timer blocks at its foot.
 */
@Composable
fun TaskCard(
    task: TaskInstance, index: Int, topPadding: Int, state: CardDisplayState, snapToIndex: Boolean, onAnswer: (Any?) -> Unit,
    onSelect: () -> Unit, movable: Boolean, scrollState: ScrollState = rememberScrollState(), timerBlockHeightDp: Int,
    restTimerBlockHeightDp: Int,
) {
    Column(
        Modifier.fillMaxWidth().padding(top = topPadding.dp).verticalScroll(scrollState).clickable(onClick = onSelect).padding(Dimensions.medium),
    ) {
        Text(
            "${index + 1}. ${task.getString("question")}",
            color = if (state == CardDisplayState.Locked) AppTheme.grayColor else AppTheme.inkColor, fontSize = TextSizes.body,
        )
        if (state == CardDisplayState.Active) OptionsPanel(task, true, null) { onAnswer(it) }
        Spacer(Modifier.height(timerBlockHeightDp.dp))
        Spacer(Modifier.height(restTimerBlockHeightDp.dp))
    }
}
