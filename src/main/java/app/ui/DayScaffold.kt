package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import kotlinx.serialization.json.JsonObject

/** Shared helpers that callers reach as DayScaffold, in the companion of the base ChatItem extends. */
abstract class DayScaffold { companion object {
    /** The sign-in gate's video (EffectsNames.kt). */
    @JvmStatic
    @Composable
    fun SignInVideo(modifier: Modifier) = app.ui.SignInVideo(modifier)

    @JvmStatic
    fun getString(json: JsonObject, key: String) = json.getString(key)

    @JvmStatic
    fun getStringValue(json: JsonObject, key: String) = json.getString(key)

    @JvmStatic
    fun getString2(json: JsonObject, key: String) = json.getString(key)

    @JvmStatic
    fun jsonString(json: JsonObject, key: String) = json.getString(key)

    @JvmStatic
    fun jsonInt(json: JsonObject, key: String, default: Int) = json.getInt(key, default)

    @JvmStatic
    fun getIntOrDefault(json: JsonObject, key: String, default: Int) = json.getInt(key, default)

    @JvmStatic
    fun getBooleanOrDefault(json: JsonObject, key: String, default: Boolean) = json.getBooleanOrDefault(key, default)

    @JvmStatic
    fun getJsonObject(json: JsonObject, key: String) = json.getJsonObject(key)

    @JvmStatic
    fun getChildren(json: JsonObject, key: String) = json.getChildren(key)

    @JvmStatic
    fun jsonList(json: JsonObject, key: String) = json.getStringList(key)

    /** A block's id, whether it comes as `id` or as `blockId`. */
    @JvmStatic
    fun getIdOrBlockId(json: JsonObject) = json.getString("id").ifEmpty { json.getString("blockId") }

    /** A one-path solid icon in a 24 by 24 viewport; not cached. */
    @JvmStatic
    fun createVectorIcon(name: String, pathData: String): ImageVector = AppIcons.icon(name, pathData)

    /** A copy of [icon] whose paths are stroked [width] wide. */
    @JvmStatic
    fun withStrokeWidth(icon: ImageVector, width: Float): ImageVector {
        val builder = ImageVector.Builder(
            icon.name, icon.defaultWidth, icon.defaultHeight, icon.viewportWidth, icon.viewportHeight,
            icon.tintColor, icon.tintBlendMode, icon.autoMirror,
        )
        fun copy(group: VectorGroup) {
            for (node in group) {
                when (node) {
                    is VectorPath -> builder.addPath(
                        node.pathData, node.pathFillType, node.name, node.fill, node.fillAlpha, node.stroke,
                        node.strokeAlpha, width, node.strokeLineCap, node.strokeLineJoin, node.strokeLineMiter,
                        node.trimPathStart, node.trimPathEnd, node.trimPathOffset,
                    )
                    is VectorGroup -> {
                        builder.addGroup(
                            node.name, node.rotation, node.pivotX, node.pivotY, node.scaleX, node.scaleY,
                            node.translationX, node.translationY, node.clipPathData,
                        )
                        copy(node)
                        builder.clearGroup()
                    }
                }
            }
        }
        copy(icon.root)
        return builder.build()
    }

    /** A level's test on the tests sheet (TestRow), drawn with the caller's composer. */
    @Suppress("UNCHECKED_CAST")
    fun TestRow(test: JsonObject, done: Boolean, onTest: ((Any?) -> Any?)?, composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = { app.ui.TestRow(test, done, onTest) }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    /** A past test (renderQuestion): its question with the time it was taken, the answer given and its mark. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun renderQuestion(test: ItemTest) = app.ui.TestRow(test.at, test)

    /** A verdict's [text], in the right answer's colour when [right], else the wrong one's, drawn with the caller's composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showVerdict(changed: Int, text: String, composer: androidx.compose.runtime.Composer, right: Boolean) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.Text(text, color = if (right) rightColor else wrongColors.getValue(false), fontSize = TextSizes.body)
        }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    /** The smallest box that holds all the zones (a zero box for none). */
    fun boundsOf(zones: List<Bounds>): Bounds {
        if (zones.isEmpty()) return Bounds(0f, 0f, 0f, 0f)
        val left = zones.minOf { it.left }
        val top = zones.minOf { it.top }
        return Bounds(left, top, zones.maxOf { it.left + it.width } - left, zones.maxOf { it.top + it.height } - top)
    }

    /** Where a day's card lies on the board. */
    fun cardBounds(day: DayArea, card: DayItem): Bounds = Bounds(day.origin.x + card.x, day.origin.y + card.y, card.w, card.h)

    /** Where the day's card with this id lies, or null when the day has none. */
    fun findItemById(day: DayArea, id: String): Bounds? = day.findNode(id)?.let { cardBounds(day, it) }

    /** The camera at another scale that keeps the board point under the view point (x, y) in place. */
    fun cameraAtZoom(camera: DayCamera, scale: Float, x: Float, y: Float): DayCamera =
        DayCamera(camera.x + x / camera.scale - x / scale, camera.y + y / camera.scale - y / scale, scale)

    /** A day's preview (ScreenLambda): [content], the day's text, in a box. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showScreen(state: DayState, modifier: androidx.compose.ui.Modifier, content: (androidx.compose.runtime.Composer, Int) -> Any?) {
        androidx.compose.foundation.layout.Box(modifier) { content(androidx.compose.runtime.currentComposer, 0) }
    }

    /** A message over the whole screen; a tap on it calls [onClick]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun MessageScreen(text: String, onClick: () -> Unit) {
        androidx.compose.foundation.layout.Box(
            androidx.compose.ui.Modifier.fillMaxSize().clickable(onClick = onClick), contentAlignment = androidx.compose.ui.Alignment.Center,
        ) { androidx.compose.material3.Text(text, color = AppTheme.textPrimary, fontSize = TextSizes.body) }
    }

    /**
     * The open day's board (boardContent), drawn with the caller's composer; its restart replays the call
     * (ContentCallLambda), [default] being the default-argument mask it keeps.
     */
    @JvmStatic
    @JvmName("renderCardContent")
    internal fun renderCardContent(
        state: DayState, ui: DayUiState, controller: MapController, screen: DayScreen,
        content: androidx.compose.runtime.internal.ComposableLambda, left: Boolean, right: Boolean,
        overlay: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = renderBoard(state, ui, controller, screen, content, left, right, overlay, composer, changed, default)

    /**
     * A level's bar on the quiz's path (ContentLambda2, and CardContentRenderer as its restart): the
     * level and how many of its [tests] are answered ([count]), a tap handing [onPick] the level; while
     * [feedback] stands, its grade, which a tap clears ([onReset]). The other arguments are what the
     * path passes; the bar draws none of them.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun levelPathBar(level: Int, onReset: () -> Unit, entries: List<*>, count: Int, tests: Int, feedback: ClassFeedback?, open: Boolean,
                     shown: Boolean, onPick: (Any?) -> Any?, onDone: () -> Unit, results: List<*>, nextTests: Int, modifier: Modifier?,
                     composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Column((modifier ?: Modifier).clickable { onPick(level) }) {
                androidx.compose.material3.Text(Logger.text("path_level", level) + " · $count/$tests", color = AppTheme.inkColor, fontSize = TextSizes.body)
                if (feedback != null) {
                    androidx.compose.material3.Text(feedback.grade, Modifier.clickable(onClick = onReset), color = AppTheme.grayColor, fontSize = TextSizes.body)
                }
            }
        }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    /** The day board's content (ContentLambda4's kind 3): [state]'s open day and [board]'s date over [content]; a tap on them hands [onNotice] the open day's id. */
    @JvmStatic
    @Composable
    fun DayContent(state: DayState, board: DayState, onNotice: (Any?) -> Any?, modifier: Modifier, content: (androidx.compose.runtime.Composer, Int) -> Any?) {
        androidx.compose.foundation.layout.Column(modifier) {
            androidx.compose.material3.Text(state.primaryText + " · " + board.secondaryText, Modifier.clickable { onNotice(board.open) }, color = AppTheme.ink)
            content(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** The course picker over [book] (ContentLambda4's kind 4), [base] to [target] chosen; a pick hands [onSelect] its base, target and start level. [languages]: those it was opened with. */
    @JvmStatic
    @Composable
    fun languagePicker(book: LanguageBook, languages: List<*>, base: String, target: String, onSelect: (Any?, Any?, Any?) -> Any?) =
        app.ui.languagePicker(book, if (base.isEmpty()) null else CourseKey(base, target, "A1")) { onSelect(it.base, it.target, it.startLevel) }

    /** A section of languages (ContentLambda4's kind 5): [icon] and [title], a tap on which hands [onHelp] the title, over [options], a tap handing one to [onPick]. */
    @JvmStatic
    @Composable
    fun languageSection(icon: ImageVector, title: String, options: List<*>, onPick: (Any?) -> Any?, onHelp: (Any?) -> Any?) {
        androidx.compose.foundation.layout.Column {
            AnswerViews.showTitledContent(icon, title) { onHelp(title) }
            options.forEach {
                androidx.compose.material3.Text((it as? LanguageDef)?.nativeName ?: it.toString(), Modifier.clickable { onPick(it) }, color = AppTheme.ink)
            }
        }
    }
} }
