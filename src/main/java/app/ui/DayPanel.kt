@file:Suppress("INVISIBLE_REFERENCE")

package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

// The day screen as the first commit lays it out: DayScreenContent asks showPanel for it, whose
// ChatScaffoldContent sizes it (computeLayout), makes its MapController and draws the open day's board
// (weekHeader or drawCard, both through renderCardContent, whose restart is ContentCallLambda) with the
// day's actions under it.

/**
 * The day screen's layout in a box of [width] by [height] dp: 600 dp and wider is wide and keeps [chat] dp
 * for the chat beside the board (not on a portrait sheet).
 */
fun DayScaffold.Companion.computeLayout(width: Float, height: Float, chat: Float, portraitSheet: Boolean): DayScreen =
    DayScreen(width, height, width >= 600f, 1f, 0f, width, height, listOf(0f), if (width >= 600f && !portraitSheet) chat else 0f, height)

/** A size given in dp as plain numbers (a layout's). */
fun Modifier.size(width: Float, height: Float): Modifier = size(width.dp, height.dp)

/**
 * A day's screen: the board of [state] as its view state [ui] shows it, with [header] over it (the board's
 * content), in AnswerViews.showPanel's restart group (ComposeForwarder replays it).
 */
@Composable
fun DayScaffold.Companion.showPanel(state: DayState, header: @Composable () -> Unit, onBack: () -> Unit, ui: DayUiState, body: (Any?, Any?) -> Any?) {
    val content = androidx.compose.runtime.internal.rememberComposableLambda(-1, true, header)
    AnswerViews.showPanel(state, Modifier.fillMaxSize(), content, onBack, ui, true, { null }, { null }, body, currentComposer, 0)
}

/** AnswerViews.showPanel's body: the board in a restart group that ComposeForwarder replays. */
@Suppress("UNCHECKED_CAST")
internal fun renderPanel(
    state: DayState, modifier: Modifier, header: ComposableLambda, onBack: () -> Unit, ui: DayUiState, enabled: Boolean,
    onStart: (Any?) -> Any?, onEnd: (Any?) -> Any?, body: (Any?, Any?) -> Any?, composer: Composer, changed: Int,
) {
    val group = composer.startRestartGroup(-1)
    val panel: @Composable () -> Unit = { panelContent(state, modifier, header, onBack, ui, body) }
    (panel as Function2<Composer, Int, Unit>).invoke(group, changed and 1)
    group.endRestartGroup()?.updateScope(
        ComposeForwarder(state, modifier, header as ComposableLambdaImpl, onBack, ui, enabled, onStart, onEnd, body, changed) as (Composer, Int) -> Unit,
    )
}

/**
 * The panel: a day picked on the board shows through [ui]'s title; a stage picked, or a day's repeat, goes to
 * [body] (the controller's onCameraChanged: the stage's index, then 0); back is [onBack].
 */
@Composable
private fun panelContent(state: DayState, modifier: Modifier, header: ComposableLambda, onBack: () -> Unit, ui: DayUiState, body: (Any?, Any?) -> Any?) {
    BackHandler(onBack = onBack)
    val scope = rememberCoroutineScope()
    val none = { _: Any? -> null }
    val sheet = remember { mutableStateOf<Bounds?>(null) }
    val onDay = remember { mutableStateOf<Any?>(none) }
    val onOpen = remember { mutableStateOf<Any?>(none) }
    val shown = remember { mutableStateOf(true) }
    val onStage = remember { mutableStateOf<Any?>(body) }
    onStage.value = body
    BoxWithConstraints(modifier) {
        @Suppress("UNCHECKED_CAST")
        ChatScaffoldContent(false, ui, state, sheet, scope, onDay, onOpen, shown, onStage as MutableState<Point2>, header, true)(this)
    }
}

/** The board under a week's header, as a wide screen shows it, with the open day's preview (its date). */
@Composable
internal fun DayScaffold.Companion.weekHeader(state: DayState, ui: DayUiState, controller: MapController, layout: DayScreen, content: ComposableLambda) =
    renderCardContent(state, ui, controller, layout, content, true, true, dayPreview(state, ui, 1), currentComposer, 0, 0)

/** The board as one card, as a narrow screen shows it, with the open day's compact preview (its short title). */
@Composable
internal fun DayScaffold.Companion.drawCard(state: DayState, ui: DayUiState, controller: MapController, layout: DayScreen, content: ComposableLambda) =
    renderCardContent(state, ui, controller, layout, content, true, true, dayPreview(state, ui, 0), currentComposer, 0, 0)

/** The preview over the board (ScreenLambda of [variant]) of the day [state] opened on: its stickers; a tap returns to that day. */
@Composable
private fun dayPreview(state: DayState, ui: DayUiState, variant: Int): ComposableLambda {
    val stickers: @Composable (String) -> Unit = { DayStickers(it) }
    return androidx.compose.runtime.internal.rememberComposableLambda(-2, true, ScreenLambda(state, ui.title, stickers as ComposableLambdaImpl, variant))
}

/**
 * A day's preview (ScreenLambda's content): its [text] over the stickers `/app/stickers` lists (MomentPoseLoader's, in
 * the palette's accent), each its art or a plain placeholder (StickerDefaults), named by its pose.
 */
@Composable
private fun DayStickers(text: String) {
    val color = AppTheme.accentColor
    val stickers = androidx.compose.runtime.produceState(emptyMap<String, ImageBitmap?>(), color) {
        value = runCatching {
            createHttpClient().use { ConfigHolder.DEFAULTS.loadStickers(ApiClient(Store(AppContextHolder.stored), it), "#%06x".format(color.toArgb() and 0xffffff)) }
        }.getOrDefault(emptyMap())
    }
    Column(Modifier.padding(Dimensions.small)) {
        Text(text, color = AppTheme.ink)
        Row(horizontalArrangement = Arrangement.spacedBy(Dimensions.small)) {
            stickers.value.forEach { (pose, image) ->
                val label: @Composable () -> Unit = { Text(pose, color = AppTheme.secondaryText) }
                StickerDefaults.DrawSticker(color.value.toLong(), ContentSlot(pose, image), DpSize(40.dp, 40.dp).packedValue, CircleShape, true, true, label as ComposableLambda)
            }
        }
    }
}

/** DayScaffold.renderCardContent's body: the board (boardContent) in a restart group that ContentCallLambda replays. */
@Suppress("UNCHECKED_CAST")
internal fun renderBoard(
    state: DayState, ui: DayUiState, controller: MapController, screen: DayScreen, content: ComposableLambda, left: Boolean, right: Boolean,
    overlay: ComposableLambda, composer: Composer, changed: Int, default: Int,
) {
    val group = composer.startRestartGroup(1475820419)
    val board: @Composable () -> Unit = { boardContent(state, ui, controller, content, left, right, overlay) }
    (board as Function2<Composer, Int, Unit>).invoke(group, changed and 1)
    group.endRestartGroup()?.updateScope(
        ContentCallLambda(
            state, ui, controller, screen, content as ComposableLambdaImpl, left, right, overlay as ComposableLambdaImpl, changed, default,
        ) as (Composer, Int) -> Unit,
    )
}

/**
 * The open day's board ([ui]'s title): [content] over a row of the days ([left]; a tap opens one through
 * [controller]) with the zoom's steps ([right]), then the day through the board's camera, which a drag moves
 * and a pinch or the steps scale: its header, the links, its cards (BoardKt's CardContent), and [overlay].
 */
@Composable
internal fun boardContent(
    state: DayState, ui: DayUiState, controller: MapController, content: ComposableLambda, left: Boolean, right: Boolean,
    overlay: ComposableLambda,
) {
    val day = state.findItemById(ui.getTitle())
    // A day opens on the card it is at.
    LaunchedEffect(controller, day.id) { controller.focusDefault() }
    val density = LocalDensity.current.density
    val onStage = { _: CardBody, stage: Int -> controller.onCameraChanged(stage, 0); Unit }
    Column(Modifier.fillMaxSize()) {
        content.invoke(currentComposer, 0)
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(Dimensions.small),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.small),
        ) {
            if (left) state.days.forEach { WordScreens.PaneTab(it.title, it.id == day.id) { controller.selectDay(it.id) } }
            if (right) {
                WordScreens.PaneTab("−", false) { controller.zoomStep(-1) }
                WordScreens.PaneTab("+", false) { controller.zoomStep(1) }
            }
        }
        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .onSizeChanged { ui.padding.value = DayRect(0f, 0f, it.width / density, it.height / density) }
                .pointerInput(ui) {
                    detectTransformGestures { centroid, pan, zoom, _ ->
                        ui.job?.cancel()
                        val camera = ui.getStyle()
                        val moved = camera.copy(x = camera.x - pan.x / density / camera.scale, y = camera.y - pan.y / density / camera.scale)
                        ui.style.value = DayScaffold.cameraAtZoom(moved, (moved.scale * zoom).coerceIn(controller.minZoom(), 2f), centroid.x / density, centroid.y / density)
                    }
                },
        ) {
            val camera = ui.getStyle()
            val zone = day.zone
            Box(
                Modifier
                    .wrapContentSize(Alignment.TopStart, unbounded = true)
                    .graphicsLayer {
                        transformOrigin = TransformOrigin(0f, 0f)
                        scaleX = camera.scale
                        scaleY = camera.scale
                        translationX = (zone.left - camera.x) * camera.scale * density
                        translationY = (zone.top - camera.y) * camera.scale * density
                    }
                    .requiredSize(zone.width.dp, zone.height.dp),
            ) {
                DayHeader(day, if (day.id == state.today) HeaderKind.Today else HeaderKind.Open) { onStage(day.cards.first().body, 0) }
                val origin = Modifier.offset((day.origin.x - zone.left).dp, (day.origin.y - zone.top).dp)
                Box(origin) { WordHighlights(day, true) }
                CompositionLocalProvider(LocalSpeak provides { card: DayWord -> AppContextHolder.speak(card.word) }) {
                    day.cards.forEach { card ->
                        Box(origin.offset(card.x.dp, card.y.dp)) {
                            CardContent(card, { controller.selectDay(it.dayId) }, onStage)
                        }
                    }
                }
                Box(origin) { WordOverlay(day, true) }
            }
            overlay.invoke(currentComposer, 0)
        }
    }
}

/** The day's detail line: its title and, with [showCode], its date. */
@Composable
internal fun DayScaffold.Companion.renderDetailSection(state: DayState, ui: DayUiState, controller: MapController, layout: DayScreen, showCode: Boolean) =
    AnswerViews.renderDetailSection(state, ui, controller, layout, showCode)

/** The day's actions under the board: its title ([showTitle]), today ([onFocus]) and the next day ([onCycle]). */
@Composable
fun DayScaffold.Companion.dayActions(day: Day, showTitle: Boolean, onFocus: () -> Unit, onCycle: () -> Unit, modifier: Modifier) =
    AnswerViews.dayActions(day, showTitle, onFocus, onCycle, modifier)

@Composable
internal fun detailSection(state: DayState, controller: MapController, showCode: Boolean) {
    val day = controller.selectedDay()
    Column(Modifier.padding(Dimensions.small)) {
        Text(day.title, color = AppTheme.ink)
        if (showCode) Text(day.date, color = AppTheme.secondaryText)
    }
}

@Composable
internal fun dayActionRow(day: Day, showTitle: Boolean, onFocus: () -> Unit, onCycle: () -> Unit, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(Dimensions.small), verticalAlignment = Alignment.CenterVertically) {
        if (showTitle) Text(day.title, color = AppTheme.ink)
        WordScreens.PaneTab(I18n.text("today"), false, onFocus)
        WordScreens.PaneTab(I18n.text("next"), false, onCycle)
    }
}

/** The board's reset: its panel shows again. */
class IntStateCallback(private val shown: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        shown.value = true
    }
}

/** A sheet's corner, as ChatScaffoldContent reads it. */
val Bounds.x: Float get() = left
val Bounds.y: Float get() = top

/** How far the board is moved on its sheet: a rectangle at ([x], [y]) that OffsetProvider reads. */
fun PanOffset(x: Float, y: Float) = Rect(x, y, x, y)

/** The day's "today": the board goes back to today ([state]'s). */
internal class ControllerStateAction(private val controller: MapController, private val state: DayState, private val kind: Int) : () -> Unit {
    override fun invoke() = controller.selectDay(state.today)
}

/** The day's "next": the board goes on to the day after the one [ui] shows, from the last back to the first. */
internal class ControllerConfigAction(private val controller: MapController, private val ui: DayUiState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val days = controller.state.days
        if (days.isEmpty()) return
        controller.selectDay(days[(days.indexOfFirst { it.id == ui.getTitle() } + 1) % days.size].id)
    }
}

/** Where the day's actions go on a sheet: [margin] dp above the layout's footer, moved as the sheet is ([pan]). */
class LayoutOffsetProvider(private val margin: Int, private val layout: DayScreen, private val pan: Rect) : (Density) -> IntOffset {
    override fun invoke(density: Density) = with(density) {
        IntOffset((pan.left).dp.roundToPx(), (layout.footerTop - margin + pan.top).dp.roundToPx())
    }
}

/**
 * The day screen's effect: while [ui] shows a day, its id goes to [dayId] (empty for [state]'s today), its title
 * to [dayTitle] and its chat to [dayChat].
 */
class DayEffectAction(
    private val ui: DayUiState,
    private val state: DayState,
    private val dayId: MutableState<Any?>,
    private val dayTitle: MutableState<Any?>,
    private val dayChat: MutableState<Any?>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { ui.getTitle() }.collect { id ->
            val day = state.findItemById(id)
            dayTitle.value = day.title
            dayChat.value = day.chatOf
            dayId.value = if (day.id == state.today) "" else day.id
        }
    }
}

/** The day screen's header: the open chat's title, when it has one. */
@Composable
fun DayHeaderContent(
    chat: ChatSession, ui: DayUiState, input: MutableState<Any?>, sheetOpen: MutableState<Any?>, panelOpen: MutableState<Any?>,
    time: MutableState<Any?>, rules: MutableState<Any?>,
) {
    val title = chat.title.value
    if (title.isNotEmpty()) Text(title, Modifier.padding(horizontal = Dimensions.medium), color = AppTheme.secondaryText)
}
