@file:Suppress("INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The panes of the main screen: a day's boards, the chat, a stage's practice, and the other sheets; FEATURES, EXAMPLES and TEXTBOOK are the settings sheet's pages (ScreenContentLambda2's kind 1). */
enum class DayType { Day, Chat, Stage, Plan, Teacher, Profile, FEATURES, EXAMPLES, TEXTBOOK }

object WordScreens {
    /**
     * The main screen, as SessionScreenLambda and FormContent call it (arguments in their order, then the
     * composer and the changed mask): a row of panes (the chat, the day boards), the pane of [dayType]
     * under it, and [footer]. The boards open the day [title] (today when empty); [onItemAction] (a day's id,
     * empty for today, and its title) opens another day, [onSelect] a pane, [onIndexChange] a stage's practice, and [onBack]
     * leaves a day. The other arguments are the chat's and the sheets' own.
     */
    @JvmStatic
    fun MainScreen(
        report: Report?,
        dayViewModel: ActivityData?,
        pathState: PathState?,
        editable: Boolean,
        title: String,
        accent: ImageBitmap?,
        progress: Float,
        dayType: DayType?,
        onBack: () -> Unit,
        onNext: () -> Unit,
        onPrevious: (() -> Unit)?,
        onRefresh: () -> Unit,
        onSelect: (Any?) -> Any?,
        onItemAction: (Any?, Any?) -> Any?,
        onOpenSettings: () -> Unit,
        onOpenHistory: () -> Unit,
        items: List<*>,
        query: String,
        onQueryChange: (Any?) -> Any?,
        showHints: Boolean,
        source: ContentSource?,
        onSourceClick: () -> Unit,
        selectedIndex: Int?,
        onIndexChange: (Any?) -> Any?,
        onDismiss: () -> Unit,
        onEntryChange: (Any?, Any?) -> Any?,
        entries: List<*>,
        onEntryAction: Function2<*, *, *>?,
        expanded: Boolean,
        onExpandedChange: (Any?) -> Any?,
        onConfirm: () -> Unit,
        onCancel: (() -> Unit)?,
        message: String?,
        hint: String?,
        itemContent: Function4<*, *, *, *, *>?,
        onMessageChange: (Any?) -> Any?,
        onSend: Function2<*, *, *>?,
        chatVisible: Boolean,
        chatViewModel: ChatViewModel?,
        onCloseChat: () -> Unit,
        footer: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            // A finished stage's award, shown over the main screen until its continue; no callback takes its level.
            val award = remember { mutableStateOf<Any?>(null) }
            val onAward = remember { mutableStateOf<((Any?) -> Any?)?>(null) }
            Column(Modifier.fillMaxSize()) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = Dimensions.small),
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.small),
                ) {
                    PaneTab(I18n.text("chat"), dayType == DayType.Chat) { onSelect(DayType.Chat) }
                    PaneTab(I18n.text("boards"), dayType == DayType.Day) { onSelect(DayType.Day) }
                }
                Box(Modifier.weight(1f)) {
                    when (dayType) {
                        DayType.Day -> if (pathState != null && chatViewModel != null) {
                            DayPane(pathState, dayViewModel, chatViewModel, editable, title, onItemAction, onIndexChange, onSelect)
                        }
                        DayType.Stage -> StagePractice(selectedIndex ?: 0, chatViewModel?.api, award, onBack)
                        else -> if (chatViewModel != null && chatViewModel.historyOpen.value) ChatScreen(chatViewModel)
                    }
                    AwardOverlay(award, onAward)
                }
                footer.invoke(currentComposer, 0)
            }
        }
        // Its restart replays the call (FormContent).
        val group = composer.startRestartGroup(-1511524421)
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(group, changed and 1)
        group.endRestartGroup()?.updateScope(
            FormContent(
                report, dayViewModel, pathState, editable, title, accent, progress, dayType, onBack, onNext, onPrevious,
                onRefresh, onSelect, onItemAction, onOpenSettings, onOpenHistory, items, query, onQueryChange, showHints,
                source, onSourceClick, selectedIndex, onIndexChange, onDismiss, onEntryChange, entries, onEntryAction,
                expanded, onExpandedChange, onConfirm, onCancel, message, hint, itemContent, onMessageChange, onSend,
                chatVisible, chatViewModel, onCloseChat, footer as ComposableLambdaImpl, changed,
            ) as (Composer, Int) -> Unit,
        )
    }

    @Composable
    fun PaneTab(label: String, selected: Boolean, onClick: () -> Unit) {
        Text(
            label,
            Modifier
                .clip(CircleShape)
                .tappable(CircleShape, onClick = onClick)
                .background(if (selected) AppTheme.accentVariant else AppTheme.paleSurface)
                .padding(horizontal = Dimensions.medium, vertical = Dimensions.small),
            color = if (selected) AppTheme.accentColor else AppTheme.secondaryText,
            fontWeight = if (selected) FontWeight.SemiBold else null,
        )
    }

    /**
     * The day boards, as the first commit draws them (DayScreenContent over the home's path and activity):
     * the day [open] (today when empty). The day the board shows goes to [onItemAction] (its id, empty for
     * today, and its title); a stage picked (resetChat's step and tab) to [onIndexChange] and its pane
     * ([onSelect]); back leaves a picked day for today, then the boards for the chat.
     */
    @Composable
    private fun DayPane(
        path: PathState, activity: ActivityData?, chat: ChatViewModel, editable: Boolean, open: String,
        onItemAction: (Any?, Any?) -> Any?, onIndexChange: (Any?) -> Any?, onSelect: (Any?) -> Any?,
    ) {
        val scope = rememberCoroutineScope()
        val dayId = remember { mutableStateOf<Any?>(null) }
        val dayTitle = remember { mutableStateOf<Any?>(null) }
        val tab = remember { mutableStateOf<Any?>(null) }
        val step = remember { mutableIntStateOf(0) }
        val days = remember { mutableStateOf<Any?>(activity) }
        days.value = activity
        val screen = remember(path, chat, editable) {
            fun s() = mutableStateOf<Any?>(null)
            @Suppress("UNCHECKED_CAST")
            DayScreenContent(
                path, scope, chat.api, editable, AnswerViews.getPreferences(), days as MutableState<DayViewModel>, dayId, dayTitle, s(),
                chat, s(), s(), s(), s(), s(), s(), s(), s(), s(), s(), s(), s(), step, mutableIntStateOf(0), s(), s(), tab, s(),
                s(), s(), s(), s(),
            )
        }
        screen(open) { if (open.isNotEmpty()) onItemAction("", "") else onSelect(DayType.Chat) }
        LaunchedEffect(dayId.value) { dayId.value?.let { if (it != open) onItemAction(it, dayTitle.value) } }
        LaunchedEffect(tab.value) {
            val pane = tab.value ?: return@LaunchedEffect
            tab.value = null
            onIndexChange(step.intValue)
            onSelect(pane)
        }
    }

    /**
     * A stage's practice, opened from a board (PracticeScreen: the stage's tests, then its quiz) for the path's
     * current level; a finished stage leaves its award ([award]) over the board it returns to.
     */
    @Composable
    fun StagePractice(stage: Int, api: ApiClient?, award: MutableState<Any?>, onBack: () -> Unit) {
        val level = remember { mutableStateOf<BlockItem?>(null) }
        LaunchedEffect(api) { level.value = api?.let { runCatching { currentLevel(it.getPath()) }.getOrNull() } }
        if (api != null) PracticeScreen(api, PracticeSession(level.value, stage + 1), { award.value = it; onBack() }, onBack)
    }

    /** The space between a word list's rows, in dp. */
    @JvmField val gap = Dimensions.small.value

    /** What a list with no entries shows. */
    @Composable
    fun emptyState() {
        Text(I18n.text("empty"), Modifier.padding(Dimensions.large), color = AppTheme.secondaryText)
    }

    /** A word's row: its label and meaning; a tap opens it. */
    @JvmStatic
    @Composable
    fun WordRow(row: ItemRow, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
        Row(
            modifier.fillMaxWidth().tappable(onClick = onClick).padding(Dimensions.small),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.medium),
        ) {
            Text(row.label.ifEmpty { row.id }, color = AppTheme.ink, fontWeight = FontWeight.SemiBold)
            Text(row.meaning, color = AppTheme.secondaryText)
        }
    }

    /** A list of items, each drawn by [content] (the item, and whether the list is expanded); a tap selects one. */
    @JvmStatic
    @Composable
    fun WordListPanel(
        items: ArrayList<*>,
        onSelect: (Any?) -> Any?,
        modifier: Modifier,
        padding: Float,
        expanded: Boolean,
        content: @Composable (Any?, Boolean) -> Unit,
    ) {
        Column(modifier.padding(padding.dp), verticalArrangement = Arrangement.spacedBy(gap.dp)) {
            items.forEach { item -> Box(Modifier.tappable { onSelect(item) }) { content(item, expanded) } }
        }
    }

    /**
     * A level's progress: its title, its words (a tap gives the word to [onWord]) and its stages, done up to
     * the level's stage (a tap gives the stage's index to [onStage]).
     */
    @JvmStatic
    @Composable
    fun DayProgress(
        nav: NavigationState,
        level: PathLevel,
        words: List<*>,
        title: String,
        onWord: (Any?) -> Any?,
        onStage: (Any?) -> Any?,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(Dimensions.small)) {
            Text(title, color = AppTheme.ink, fontWeight = FontWeight.SemiBold)
            Row(
                Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(Dimensions.small),
            ) {
                words.forEach { word ->
                    val label = (word as? PathWord)?.let { it.label.ifEmpty { it.word } } ?: word.toString()
                    PaneTab(label, false) { onWord(word) }
                }
            }
            Stages.titles.forEachIndexed { i, (_, key) ->
                PaneTab(I18n.text(key), i + 1 == level.stage) { onStage(i) }
            }
        }
    }

    /**
     * One row of a word grid (WordGridContent): [group]'s words in [columns] equal cells, empty cells making up
     * a short last row, [gap] dp apart; a tap gives the word's id to [onWord]. [scales] are the app's text scales.
     */
    @Composable
    fun RowsWithPlaceholders(group: List<RowHolder>, columns: Int, onWord: (String) -> Unit, gap: Float, scales: List<Float>) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(gap.dp)) {
            for (cell in 0 until columns) {
                Box(Modifier.weight(1f)) {
                    group.getOrNull(cell)?.row?.let { word ->
                        Column(Modifier.fillMaxWidth().tappable { onWord(word.id) }.padding(Dimensions.small)) {
                            Text(word.label.ifEmpty { word.id }, color = AppTheme.ink, fontWeight = FontWeight.SemiBold)
                            Text(word.meaning, color = AppTheme.secondaryText)
                        }
                    }
                }
            }
        }
    }
}
