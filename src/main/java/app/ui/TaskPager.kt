package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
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
 * Moves the pager to page [index] (UpdateSelection): the drag's offset slides to where that page rests, then the
 * page is [index] with no offset, the swipe's progress is back to 0 and [settled] counts it.
 */
class PageSelectAction(
    val index: Int, val settled: MutableState<Int>, val swipeProgress: MutableState<Float>, val slide: MutableState<Any>,
    val peekOffset: MutableState<Any>, val scope: CoroutineScope, val animations: MutableState<Any>, val pageState: MutableState<PageState>,
    val width: State<Float>,
) : () -> Unit {
    override fun invoke() =
        UpdateSelection(scope, animations, pageState, swipeProgress, width, slide, peekOffset, settled, index - pageState.value.page, 0f)
}

// ResultLoader's steps (the pager's drag, PointerHandler3): [flags] holds the composed pages' scroll states by index,
// so a page is there to move to when its index is a key; [sizeState] is the page width; [offsetState] the swipe's
// progress (the share of a page width moved).

/** Moves the drag's offset by [delta], no further than a page width and only towards a page that is there. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun UpdateMeasure(
    panState: MutableState<PageState>, offsetState: MutableState<*>, sizeState: State<*>, flags: Map<*, *>,
    startState: MutableState<*>, endState: MutableState<*>, delta: Float,
) {
    val state = panState.value
    val width = sizeState.value as Float
    val offset = (state.offset + delta).coerceIn(
        if (flags.containsKey(state.page + 1)) -width else 0f, if (flags.containsKey(state.page - 1)) width else 0f,
    )
    panState.value = state.copy(offset = offset)
    (offsetState as MutableState<Float>).value = if (width > 0f) abs(offset) / width else 0f
}

/** The drag's move: [tracker] records it and the offset follows the finger (UpdateMeasure). */
class OverlayMeasure(
    val tracker: VelocityTracker, val panState: MutableState<PageState>, val offsetState: MutableState<*>,
    val sizeState: State<*>, val flags: Map<*, *>, val startState: MutableState<*>, val endState: MutableState<*>,
) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        tracker.addPointerInputChange(change)
        UpdateMeasure(panState, offsetState, sizeState, flags, startState, endState, change.positionChange().x)
        change.consume()
    }
}

/**
 * Settles the drag released at [velocity]: the page turns when the offset, with the fling's glide ([flingSpec], for
 * flings faster than [threshold]), passes half a page towards a page that is there, else it slides back.
 */
@Suppress("UNCHECKED_CAST")
fun ResetRamp(
    panState: MutableState<PageState>, offsetState: MutableState<*>, sizeState: State<*>, flags: Map<*, *>, threshold: Float,
    scope: CoroutineScope, flingSpec: r.u_2, dragJob: MutableState<*>, startState: MutableState<*>, endState: MutableState<*>,
    focusState: MutableState<*>, velocity: Float,
) {
    val state = panState.value
    val width = sizeState.value as Float
    val glide = if (abs(velocity) > threshold) (flingSpec as DecayAnimationSpec<Float>).calculateTargetValue(0f, velocity) else 0f
    val moved = state.offset + glide
    val step = when {
        moved < -width / 2 && flags.containsKey(state.page + 1) -> 1
        moved > width / 2 && flags.containsKey(state.page - 1) -> -1
        else -> 0
    }
    UpdateSelection(scope, dragJob, panState, offsetState, sizeState, startState, endState, focusState, step, velocity)
}

/**
 * Moves the pager [step] pages on (back when negative): the offset slides, from [velocity], to where that page rests
 * (in [dragJob]'s job, which a new drag cancels), then the page changes with no offset, the swipe's progress is back
 * to 0 and [focusState] counts the settle.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun UpdateSelection(
    scope: CoroutineScope, dragJob: MutableState<*>, panState: MutableState<PageState>, offsetState: MutableState<*>,
    sizeState: State<*>, startState: MutableState<*>, endState: MutableState<*>, focusState: MutableState<*>, step: Int,
    velocity: Float,
) {
    val from = panState.value
    val width = sizeState.value as Float
    val progress = offsetState as MutableState<Float>
    (dragJob.value as? Job)?.cancel()
    (dragJob as MutableState<Any?>).value = scope.launch {
        Animatable(from.offset).animateTo(-step * width, initialVelocity = velocity) {
            panState.value = from.copy(offset = value)
            progress.value = if (width > 0f) abs(value) / width else 0f
        }
        panState.value = PageState(from.page + step, 0f)
        progress.value = 0f
        (focusState as MutableState<Int>).value += 1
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
