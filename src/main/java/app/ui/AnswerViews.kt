package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** A holder of shared helpers, called as AnswerViews.x. */
object AnswerViews {
    /** The back and next buttons in a row: a tap calls [onPrevious] or [onNext]. */
    @JvmStatic
    @Composable
    fun drawNavButtons(onPrevious: () -> Unit, onNext: () -> Unit, modifier: Modifier = Modifier) {
        Row(modifier) {
            Text(I18n.text("back"), Modifier.clickable(onClick = onPrevious).padding(8.dp))
            Text(I18n.text("next"), Modifier.clickable(onClick = onNext).padding(8.dp))
        }
    }

    /** A row of [icon] and [title]; a tap calls [onClick]. */
    @JvmStatic
    @Composable
    fun showTitledContent(icon: ImageVector, title: String, onClick: () -> Unit) {
        Row(Modifier.clickable(onClick = onClick).padding(Dimensions.small), horizontalArrangement = AppTheme.rowArrangement, verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(AppTheme.iconSize), tint = AppTheme.iconTint)
            Text(title, color = AppTheme.textPrimary, fontSize = TextSizes.body)
        }
    }

    fun normalizeServerUrl(url: String) = app.ui.normalizeServerUrl(url)
    fun getMcpEndpoint(store: Store) = app.ui.getMcpEndpoint(store)
    fun getString2(json: kotlinx.serialization.json.JsonObject, key: String) = app.ui.getString2(json, key)
    fun getJsonObject(json: kotlinx.serialization.json.JsonObject, key: String) = json.getJsonObject(key)
    fun getPreferences() = Store(AppContextHolder.stored)

    /** A day's screen (DayScaffold.showPanel) in a restart group that ComposeForwarder replays. */
    @JvmStatic
    fun showPanel(
        state: DayState, modifier: Modifier, header: androidx.compose.runtime.internal.ComposableLambda, onBack: () -> Unit, ui: DayUiState,
        enabled: Boolean, onStart: (Any?) -> Any?, onEnd: (Any?) -> Any?, body: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = renderPanel(state, modifier, header, onBack, ui, enabled, onStart, onEnd, body, composer, changed)

    /** A board's dialog (LabelledComposer's mode 1): its title over its list, as HomeSections' target picker shows them. */
    @JvmStatic
    fun boardDialog(changed: Int, title: String, items: List<String>, onClose: () -> Unit, onPick: (Int) -> Unit, composer: androidx.compose.runtime.Composer) =
        HomeSections.TargetPicker(changed, title, items, onClose, onPick, composer)

    /** The local file of a finished DownloadManager row, or null when it has none. */
    fun resolveDownloadedFile(cursor: android.database.Cursor): java.io.File? =
        cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LOCAL_URI))
            ?.let { android.net.Uri.parse(it).path }?.let { java.io.File(it) }

    /** A line of a card's table (SectionRenderer): the row's label, muted and small, or its value. */
    @Suppress("UNCHECKED_CAST")
    fun detailLine(changed: Int, text: String, composer: androidx.compose.runtime.Composer, label: Boolean) {
        val line: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.Text(text, color = if (label) Muted else Ink, fontSize = if (label) TextSmall else TextBody)
        }
        (line as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    /** A day's board drawn at [rect] (board units, dp) and [alpha] (Toolbar): the day's title over [content]. */
    @JvmStatic
    @Composable
    fun drawDay(day: Day, rect: DayRect, alpha: Float, content: @Composable () -> Unit, modifier: Modifier = Modifier, spec: AnimationSpec<Float>? = null) {
        Column(modifier.offset(rect.left.dp, rect.top.dp).size(rect.width.dp, rect.height.dp).alpha(alpha)) {
            Text(day.title, color = AppTheme.ink)
            content()
        }
    }

    /** A day's board in its scaffold (ActionLauncher's case 0): [board] drawn at [rect] as drawDay draws it, at half alpha when [alt]. */
    @JvmStatic
    @Composable
    fun drawScaffold(state: DayState, ui: DayUiState, board: Day, modifier: Modifier, rect: DayRect, alt: Boolean) =
        drawDay(board, rect, if (alt) 0.5f else 1f, {}, modifier)

    /** An answered test's line (RefreshAction): the word, the answer given and the right one. */
    @JvmStatic
    @Composable
    fun drawLabel(line: AttemptLine) {
        Text("${line.word}: ${line.given} → ${line.right}", color = Ink, fontSize = TextBody)
    }

    /** A row with a switch (ClickHandler); each flip hands its new state to [onTap]. */
    @JvmStatic
    @Composable
    fun renderToggleRow(onTap: (Boolean) -> Unit) {
        val on = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        androidx.compose.material3.Switch(on.value, { on.value = it; onTap(it) })
    }

    fun string(json: kotlinx.serialization.json.JsonObject, key: String) = json.getString(key)
    fun stringList(json: kotlinx.serialization.json.JsonObject, key: String) = json.getStringList(key)
    fun intOrDefault(json: kotlinx.serialization.json.JsonObject, key: String, default: Int) = json.getInt(key, default)
    fun boolOrDefault(json: kotlinx.serialization.json.JsonObject, key: String, default: Boolean) = json.getBooleanOrDefault(key, default)
    fun element(json: kotlinx.serialization.json.JsonObject, key: String) = json.findEntry(key)
    fun getIntOrDefault(json: kotlinx.serialization.json.JsonObject, key: String, default: Int) = json.getInt(key, default)
    fun getObject(json: kotlinx.serialization.json.JsonObject, key: String) = json.getJsonObject(key)
    fun getString(json: kotlinx.serialization.json.JsonObject, key: String) = json.getString(key)
    fun getObjectList(json: kotlinx.serialization.json.JsonObject, key: String) = json.getChildren(key)
    fun getBoolean(json: kotlinx.serialization.json.JsonObject, key: String, default: Boolean) = json.getBooleanOrDefault(key, default)

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ResultScreen(word: kotlinx.serialization.json.JsonObject, learned: Boolean, onResult: (Any?) -> Any?) = app.ui.ResultScreen(word, learned, onResult)

    /** The blocks to replay ([items]), the one at [index] of [count] marked; a tap replays one ([onPick]). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ReplayDialog(index: Int, count: Int, items: List<*>, enabled: Boolean, onPick: (Any?) -> Any?, onDismiss: () -> Unit) {
        androidx.compose.material3.AlertDialog(
            onDismiss,
            confirmButton = { androidx.compose.material3.TextButton(onDismiss) { androidx.compose.material3.Text(localized("close")) } },
            title = { androidx.compose.material3.Text("${index + 1} / $count") },
            text = {
                androidx.compose.foundation.layout.Column {
                    items.forEachIndexed { i, item ->
                        val title = (item as? kotlinx.serialization.json.JsonObject)?.getString("title")?.ifEmpty { null } ?: item.toString()
                        QuestionCard(title, null, androidx.compose.ui.Modifier, enabled, i == index, "", null, { onPick(item) })
                    }
                }
            },
        )
    }

    /** The day's detail line (ContentLambda3's restart): its title and, when [enabled], its date. */
    @JvmStatic
    @JvmName("renderDetailSection")
    @Composable
    internal fun renderDetailSection(state: DayState, ui: DayUiState, controller: MapController, screen: DayScreen, enabled: Boolean) =
        detailSection(state, controller, enabled)

    /** The day's actions under the board (ComposeSwitchLambda's restart): its title ([showTitle]), today and the next day. */
    @JvmStatic
    @Composable
    fun dayActions(day: Day, showTitle: Boolean, onFocus: () -> Unit, onCycle: () -> Unit, modifier: Modifier) =
        dayActionRow(day, showTitle, onFocus, onCycle, modifier)

    /** The main screen's panes as tabs (ModifiedComposer's restart): the chat (0) and the boards (1), [selected] marked; a tap gives its index. */
    @JvmStatic
    @Composable
    fun boardPanes(selected: Int, onSelect: (Int) -> Unit, modifier: Modifier) {
        androidx.compose.foundation.layout.Row(modifier, horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(Dimensions.small)) {
            listOf("chat", "boards").forEachIndexed { i, key -> WordScreens.PaneTab(I18n.text(key), i == selected) { onSelect(i) } }
        }
    }

    /** A question with its [options] (e1.f_2's restart): [title], [hint], each option a tap that gives its index, [selected] marked. */
    @JvmStatic
    @Composable
    fun multipleChoice(options: List<String>, selected: Int, title: String, hint: String, onSelect: (Int) -> Unit) {
        Column {
            Text(title, color = AppTheme.ink)
            Text(hint, color = AppTheme.secondaryText)
            options.forEachIndexed { i, option -> WordScreens.PaneTab(option, i == selected) { onSelect(i) } }
        }
    }

    /** The first [count] of [items] (ListRecompose's restart), the one at [selected] marked; a tap gives its index. */
    @JvmStatic
    @Composable
    fun OptionList(items: List<*>, selected: Int, count: Int, onSelect: (Int) -> Unit, modifier: Modifier = Modifier) {
        Column(modifier) {
            items.take(count).forEachIndexed { i, item -> WordScreens.PaneTab(item.toString(), i == selected) { onSelect(i) } }
        }
    }

    /** An answer's panel (LayoutRecompose's restart): [answer]'s text over [content], at [value]'s opacity. */
    @JvmStatic
    @Composable
    fun AnswerPanel(answer: app.AnswerItem, value: Float, modifier: Modifier = Modifier, content: @Composable () -> Any?) {
        Column(modifier.alpha(value.coerceIn(0f, 1f))) {
            Text(answer.text, color = AppTheme.ink, fontSize = TextSizes.body)
            content()
        }
    }

    /** A request's form (RequestRecompose's restart): [model]'s title, a field for its text, [primaryText] sends it and [secondaryText] cancels. */
    @JvmStatic
    @Composable
    fun RequestForm(model: app.RequestModel, state: app.RequestState, api: ApiClient, primaryText: String, secondaryText: String,
                    onChange: (String) -> Unit, onSubmit: () -> Unit, onCancel: () -> Unit) {
        Column {
            Text(model.title, color = AppTheme.ink, fontSize = TextSizes.body)
            androidx.compose.material3.OutlinedTextField(state.text.value, { state.text.value = it; onChange(it) })
            AppButton(primaryText, onSubmit, Modifier)
            AppButton(secondaryText, onCancel, Modifier)
        }
    }

    /** [text] over [items], a line each (ProgressTextContent's restart), in [size] sp, bold, [color], the font [font], [spacing], underlined, [lineHeight] (none at 0). */
    @JvmStatic
    @JvmName("showRouteMap")
    @Composable
    fun showRouteMap(items: List<*>, text: String, size: Float, bold: Boolean, color: Color, font: String, spacing: Float, underline: Boolean, lineHeight: Float = 0f) {
        val style = TextStyle(
            color, size.sp, if (bold) FontWeight.Bold else null, fontFamily = FontFamily(android.graphics.Typeface.create(font, android.graphics.Typeface.NORMAL)),
            letterSpacing = spacing.sp, textDecoration = if (underline) TextDecoration.Underline else null,
            lineHeight = if (lineHeight > 0f) lineHeight.sp else TextUnit.Unspecified,
        )
        Column {
            Text(text, style = style)
            items.forEach { Text(it.toString(), style = style) }
        }
    }

    /** The board's zoom (RenderAction's restart), [offset] above the bottom: [scale] on a slider whose moves go to [onScale], and steps in and out. */
    @JvmStatic
    @JvmName("zoomControls")
    @Composable
    fun zoomControls(offset: Float, scale: Float, enabled: Boolean, onScale: (Float) -> Unit, onZoomIn: () -> Unit, onZoomOut: () -> Unit, modifier: Modifier = Modifier) {
        Row(modifier.padding(bottom = offset.dp), verticalAlignment = Alignment.CenterVertically) {
            WordScreens.PaneTab("−", false, onZoomOut)
            androidx.compose.material3.Slider(scale, onScale, Modifier.weight(1f), enabled, 0.01f..2f)
            WordScreens.PaneTab("+", false, onZoomIn)
        }
    }

    /** A panel of [items] under [title] and [subtitle] (ContentLambda3's restart); a tap, when [enabled], calls [onClick]. */
    @JvmStatic
    @Composable
    fun ShowItemsPanel(items: List<*>, title: String, subtitle: String, enabled: Boolean, onClick: () -> Unit) {
        Column(Modifier.clickable(enabled, onClick = onClick).padding(Dimensions.small)) {
            Text(title, color = AppTheme.ink, fontSize = TextSizes.body)
            Text(subtitle, color = AppTheme.secondaryText)
            items.forEach { Text(it.toString(), color = AppTheme.ink) }
        }
    }

    /** The board's steps (ContentLambda3's restart), while [enabled]: back, today and next. */
    @JvmStatic
    @Composable
    fun pinControls(enabled: Boolean, onBack: () -> Unit, onToday: () -> Unit, onNext: () -> Unit, modifier: Modifier) {
        if (enabled) Row(modifier, horizontalArrangement = AppTheme.rowArrangement) {
            WordScreens.PaneTab(I18n.text("back"), false, onBack)
            WordScreens.PaneTab(I18n.text("today"), false, onToday)
            WordScreens.PaneTab(I18n.text("next"), false, onNext)
        }
    }

    /** The board's bubble (ContentLambda5's restart): its title over the chosen day's; a tap, when [enabled], edits the title. */
    @JvmStatic
    @JvmName("showBubble")
    @Composable
    internal fun showBubble(ui: DayUiState, controller: MapController, enabled: Boolean) {
        Column(Modifier.clickable(enabled) { ui.isEditing.value = true }.padding(Dimensions.small)) {
            Text(ui.currentTitle(), color = AppTheme.ink, fontSize = TextSizes.body)
            Text(controller.selectedDay().title, color = AppTheme.secondaryText)
        }
    }

    /** The route's steps (RoutineContent's kind 1): back ([onBack]) and on ([onNext]). */
    @JvmStatic
    @Composable
    fun ActionButtonPair(onBack: () -> Unit, onNext: () -> Unit, modifier: Modifier = Modifier) =
        Row(modifier, horizontalArrangement = AppTheme.rowArrangement) {
            WordScreens.PaneTab(I18n.text("back"), false, onBack)
            WordScreens.PaneTab(I18n.text("next"), false, onNext)
        }

    /** The board's controls (RoutineContent's kind 2): split or free ([split], a tap [onToggle]), the next step ([onStep]) and the panel again ([onReset]). */
    @JvmStatic
    @Composable
    fun ToggleControls(split: Boolean, onReset: () -> Unit, onToggle: () -> Unit, onStep: () -> Unit, modifier: Modifier?) =
        Row(modifier ?: Modifier, horizontalArrangement = AppTheme.rowArrangement) {
            WordScreens.PaneTab(I18n.text(if (split) "board_split" else "board_free"), split, onToggle)
            WordScreens.PaneTab(I18n.text("next"), false, onStep)
            WordScreens.PaneTab(I18n.text("menu"), false, onReset)
        }

    /**
     * The board's minimap (RoutineContent's kind 3), [offset] from the side, fading in by [spec]: the days' zones, [selection]'s
     * in the accent; a tap centres the camera ([onCamera], at once) on that point at the board's scale.
     */
    @JvmStatic
    @Composable
    fun AnimatedPanel(state: DayState, selection: Day, offset: Float, onCamera: (Any?, Any?) -> Any?, modifier: Modifier = Modifier, spec: AnimationSpec<*>) {
        val shown = androidx.compose.runtime.remember { androidx.compose.animation.core.Animatable(0f) }
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.LaunchedEffect(Unit) { shown.animateTo(1f, spec as AnimationSpec<Float>) }
        val bounds = DayScaffold.boundsOf(state.days.map { it.zone })
        val scale = state.camera?.scale ?: 0.35f
        androidx.compose.foundation.Canvas(
            modifier.padding(start = offset.dp).size(120.dp, 80.dp).alpha(shown.value).semantics { contentDescription = I18n.text("board_minimap") }
                .pointerInput(bounds) {
                    detectTapGestures { at ->
                        val unit = maxOf(bounds.width / size.width, bounds.height / size.height)
                        onCamera(DayCamera(bounds.left + at.x * unit, bounds.top + at.y * unit, scale), true)
                    }
                },
        ) {
            val unit = maxOf(bounds.width / size.width, bounds.height / size.height)
            state.days.forEach { day ->
                drawRect(
                    if (day.id == selection.id) AppTheme.accentColor else AppTheme.secondaryText,
                    Offset((day.zone.left - bounds.left) / unit, (day.zone.top - bounds.top) / unit),
                    Size(day.zone.width / unit, day.zone.height / unit),
                )
            }
        }
    }

    /** [title] in [color] over [subtitle] (BlockRecord's kind 3). */
    @JvmStatic
    @JvmName("showTitle")
    @Composable
    fun showTitle(title: String, color: Color, subtitle: String) = Column {
        Text(title, color = color, fontSize = TextSizes.body, fontWeight = FontWeight.SemiBold)
        Text(subtitle, color = AppTheme.secondaryText)
    }

    /**
     * A day's chart line (ChartRecompose): from [point] towards [chartPoint], the part between the
     * fractions [start] and [end], in [tint]'s colour, thicker when [highlighted], over the day's area.
     */
    @JvmStatic
    @Composable
    fun DayChart(area: Day, tint: app.Tint, highlighted: Boolean, point: Point2, chartPoint: app.ChartPoint, start: Float, end: Float) {
        fun at(t: Float) = Offset(point.x + (chartPoint.x - point.x) * t, point.y + (chartPoint.y - point.y) * t)
        androidx.compose.foundation.Canvas(Modifier.size(area.zone.width.dp, area.zone.height.dp)) {
            drawLine(tint.color, at(start), at(end), (if (highlighted) 4 else 2).dp.toPx())
        }
    }
}
