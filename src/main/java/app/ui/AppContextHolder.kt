package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import app.ToggleRowContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.InputStream
import java.net.ServerSocket
import kotlin.math.pow
import kotlin.math.sqrt

/** The application context, set once by LexiApp (and MainActivity), and the asset readers built on it. */
object AppContextHolder {
    lateinit var application: Context

    val stored: Context get() = application

    /** The activity on screen, which MainActivity keeps in common.current. */
    val activity get() = common.current

    var riveInitialized = false

    /** Android's TextToSpeech, the voice when the server's audio can't be had; made on first use. */
    private var tts: TextToSpeech? = null
    @JvmField var ttsReady = false
    /** What to say once TextToSpeech is ready. */
    @JvmField var pendingUtterance: String? = null
    /** The player of the server audio now playing; MediaCompletionListener frees it. */
    @JvmField var currentPlayer: MediaPlayer? = null

    @JvmStatic
    fun speak(text: String?) {
        if (text.isNullOrEmpty()) return
        val engine = tts ?: TextToSpeech(application, TtsInitListener()).also { tts = it }
        if (!ttsReady) {
            pendingUtterance = text
            return
        }
        pendingUtterance = null
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "lexi")
    }

    /** Puts [text] on the clipboard (the MCP guide's address step, DeferredAction). */
    @JvmStatic
    fun submitText(text: String) = application.getSystemService(ClipboardManager::class.java)
        .setPrimaryClip(ClipData.newPlainText(I18n.translate("address"), text))

    /** Hands [text] to another app, as a share does. */
    @JvmStatic
    fun applyText(text: String) = application.startActivity(
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )

    /** Shares the app's download page (the update host that UpdateManager takes packages from). */
    @JvmStatic
    fun shareDownloadLink() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://updates.example/app/")
        application.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the AI's plugins page, whose address is the `plugins_url` setting. */
    @JvmStatic
    fun openPluginsPage() = CallbackServer.openUrl(progressStore().read("plugins_url"))

    /** Plays audio bytes from memory, replacing what was playing. */
    fun playVoice(audio: ByteArray) {
        currentPlayer?.release()
        currentPlayer = MediaPlayer().apply {
            setDataSource(ByteArrayMediaSource(audio))
            setOnCompletionListener(MediaCompletionListener())
            prepare()
            start()
        }
    }

    /** Stops the voice: frees the audio that plays and drops the utterance waiting for the engine (LazyDefaults' kind 6). */
    @JvmStatic
    fun clear() {
        currentPlayer?.release()
        currentPlayer = null
        pendingUtterance = null
    }

    fun isStoredInitialized() = ::application.isInitialized

    @JvmStatic
    fun assetPath(name: String) = name

    /** The text map under [key] of [json] (e.g. a task's IPA readings, "ipa"); empty when there is none. */
    @JvmStatic
    fun readMap(json: kotlinx.serialization.json.JsonObject, key: String) = json.readStringMap(key)

    @JvmStatic
    fun openAsset(path: String): InputStream = application.assets.open(path)

    @JvmStatic
    fun readAssetBytes(path: String) = openAsset(path).use { it.readBytes() }

    @JvmStatic
    fun readAssetText(path: String) = String(readAssetBytes(path), Charsets.UTF_8)

    @JvmStatic
    fun readLines(input: InputStream) = input.bufferedReader().use { it.readLines() }

    @JvmStatic
    fun readAsset(path: String): ImageBitmap = BitmapFactory.decodeStream(openAsset(path)).asImageBitmap()

    /** The camera [t] of the way from [from] to [to]: angles and centre straight, the distance by ratio. */
    @JvmStatic
    fun interpolate(from: CameraPose, to: CameraPose, t: Float) = CameraPose(
        from.cx + (to.cx - from.cx) * t, from.cy + (to.cy - from.cy) * t, from.cz + (to.cz - from.cz) * t,
        from.yaw + (to.yaw - from.yaw) * t, from.pitch + (to.pitch - from.pitch) * t,
        from.distance * (to.distance / from.distance).pow(t),
    )

    /** The camera on a galaxy (focusGroup). */
    @JvmStatic
    fun getSegmentNode(topic: Topic, camera: CameraPose) = focusGroup(topic, camera)

    @JvmStatic
    fun isSamePose(a: CameraPose, b: CameraPose) = MapMath.posesMatch(a, b)

    @JvmStatic
    fun poseDistance(pose: CameraPose) = pose.distance

    /** The word drawn nearest to a tap at ([x], [y]) within [slop], else -1 ([xs], [ys]: where the [count] words are drawn). */
    @JvmStatic
    fun pickLevel(x: Float, y: Float, xs: FloatArray, ys: FloatArray, count: Int, slop: Float): Int {
        var best = -1
        var bestDistance = slop * slop
        for (i in 0 until count) {
            if (xs[i].isNaN()) continue
            val d = (xs[i] - x).pow(2) + (ys[i] - y).pow(2)
            if (d <= bestDistance) {
                best = i
                bestDistance = d
            }
        }
        return best
    }

    /** A course's word space from its files (see parseScene). */
    @JvmStatic
    fun parseSpaceBinary(points: ByteArray, words: String, levels: ByteArray, topics: String, links: ByteArray?) =
        parseScene(points, words, levels, topics, links)

    /** The day [text] (an ISO date) as shown: the word for today when it is [today], else as it is. */
    @JvmStatic
    fun format(text: String, today: kotlinx.datetime.LocalDate) =
        if (text == today.toString()) I18n.text("today") else text

    /**
     * A day of the date row (ListItemContent's item), [width] dp wide: its number, in the accent when
     * [selected], bold when also [current] (the row's centre), a dot under it when [marked] holds it; a
     * tap calls [onClick].
     */
    @JvmStatic
    @Composable
    fun renderItem(date: kotlinx.datetime.LocalDate, marked: List<*>, selected: Boolean, current: Boolean, width: Float, modifier: androidx.compose.ui.Modifier, onClick: () -> Unit) =
        androidx.compose.foundation.layout.Column(
            modifier.width(width.dp).clickable(onClick = onClick),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
        ) {
            androidx.compose.material3.Text(
                date.dayOfMonth.toString(), color = if (selected) AppTheme.accent else AppTheme.textPrimary, fontSize = TextSizes.body,
                fontWeight = if (selected && current) FontWeight.Bold else FontWeight.Normal,
            )
            if (date in marked) androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier.size(Dimensions.extraSmall).background(AppTheme.accent, CircleShape),
            )
        }

    /** The history screen over the whole screen, drawn by ItemListLambda's kind 1 (which this builds). */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun HistoryScreenHost(history: ChatViewModel, onNew: () -> Unit, onSelect: (Any?) -> Any?, items: List<*>) =
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.fillMaxSize().padding(AppTheme.screenPadding)) {
            (ItemListLambda(history, onNew, onSelect, items) as @Composable () -> Unit)()
        }

    /** A word's ask (ContentLambda4's kind 1): [key] and [prompt]; send hands [onSubmit] both, close calls [onCancel]. [data]: the activity it was opened from. */
    @JvmStatic
    @Composable
    fun ItemSection(key: String, data: DayViewModel, prompt: String, onSubmit: (Any?, Any?) -> Any?, onCancel: () -> Unit) =
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(key, color = AppTheme.ink, fontSize = TextSizes.body)
            androidx.compose.material3.Text(prompt, color = AppTheme.secondaryText)
            androidx.compose.foundation.layout.Row(horizontalArrangement = AppTheme.rowArrangement) {
                AppButton(I18n.text("send"), { onSubmit(key, prompt) }, androidx.compose.ui.Modifier)
                AppButton(I18n.text("close"), onCancel, androidx.compose.ui.Modifier)
            }
        }

    /** A list under [title] (ComposeLambda's kind 4 replays it): each of [items] as its text; a tap hands [onItem] it and [date]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun renderItems(items: List<*>, title: String, date: kotlinx.datetime.LocalDate, onItem: Function2<*, *, *>, composer: Composer, changed: Int) =
        (@Composable {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(title, color = AppTheme.ink, fontSize = TextSizes.body)
                for (item in items) androidx.compose.material3.Text(
                    item.toString(), Modifier.clickable { (onItem as (Any?, Any?) -> Any?)(item, date) }, color = AppTheme.secondaryText,
                )
            }
        } as (Composer, Int) -> Unit)(composer, changed and 1)

    /** [day]'s tests and answers on [date] under [title] (ComposeLambda's kind 5 replays it); a tap hands [onItem] the day and [date]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun renderDay(day: DayViewModel, title: String, date: kotlinx.datetime.LocalDate, onItem: Function2<*, *, *>, composer: Composer, changed: Int) =
        (@Composable {
            val (tests, answers) = dayCounts(day, date, todayDate(day))
            androidx.compose.foundation.layout.Column(Modifier.clickable { (onItem as (Any?, Any?) -> Any?)(day, date) }) {
                androidx.compose.material3.Text(title, color = AppTheme.ink, fontSize = TextSizes.body)
                androidx.compose.material3.Text("$tests / $answers", color = AppTheme.secondaryText)
            }
        } as (Composer, Int) -> Unit)(composer, changed and 1)
}

fun readAssetText(path: String) = AppContextHolder.readAssetText(path)

// The other names callers use for the application context; all read AppContextHolder.
object AppContext {
    val stored get() = AppContextHolder.stored
}

object AppGlobals {
    val appContext get() = if (AppContextHolder.isStoredInitialized()) AppContextHolder.application else null
}

object CallbackServer {
    /**
     * ScreenRecompose's screen, in the form it replays it (one changed mask, the default mask; bit 5
     * set: [modifier] takes its default): [content] under [overlay]; back calls [onBack].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Screen(
        navigation: NavigationState, path: PathState, settings: app.ScreenSettings, offset: Float, scale: Float, modifier: Modifier,
        scene: Scene, report: Report, onUpdate: (Any?) -> Any?, onPick: (Any?) -> Any?, onBack: () -> Unit,
        overlay: Function2<*, *, *>, extras: app.ScreenExtras, onSelect: (Any?) -> Any?, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            BackHandler(onBack = onBack)
            Box(if (defaults and 32 == 0) modifier else Modifier) {
                (content as @Composable () -> Unit)()
                (overlay as @Composable () -> Unit)()
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /** A row's switch (app.ToggleRowContent), on while [checked]; a flip calls [onClick]. */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun toggleRow(checked: Boolean, onClick: () -> Unit) =
        (remember(checked, onClick) { ToggleRowContent({ _: Boolean -> onClick() }, checked, true) } as @Composable () -> Unit)()

    val appContext get() = AppGlobals.appContext
    /** The screen the sign-in pages open from (a custom tab needs an activity), else the application. */
    val context get() = common.current ?: appContext

    /** The loopback server of the ChatGPT sign-in in progress. */
    var server: ServerSocket? = null

    /** Bumped by each ChatGPT sign-in launch; a callback thread of an older launch stops. */
    @Volatile
    var generation = 0

    /** Closes the loopback server and ends the service that holds the sign-in. */
    fun stop() {
        runCatching { server?.close() }
        server = null
        // By name: ChatGptHoldService is not built yet (it waits for s0_2).
        appContext?.let { it.stopService(Intent().setClassName(it, "tools.lexi.ChatGptHoldService")) }
    }

    /** Opens a web address; Root sets it to MainActivity's launcher. */
    var opener: ((String) -> Unit)? = null

    fun openUrl(url: String) {
        opener?.invoke(url)
    }

    fun lengthOf(pose: CameraPose) = AppContextHolder.poseDistance(pose)

    fun indexAt(x: Float, y: Float, xs: FloatArray, ys: FloatArray, count: Int, slop: Float) = AppContextHolder.pickLevel(x, y, xs, ys, count, slop)

    /** A course or language tag ("fr-FR") as the space files name it ("fr"). */
    fun normalizeLanguage(tag: String) = tag.substringBefore('-').substringBefore('_').lowercase()

    /** The distance between two points of the word space. */
    fun sortKey(a: Triple<Float, Float, Float>, b: Triple<Float, Float, Float>): Float =
        sqrt((a.first - b.first).pow(2) + (a.second - b.second).pow(2) + (a.third - b.third).pow(2))

    /** A point's distance from the space's centre. */
    @JvmStatic
    fun sortKey(point: BarSegment): Float = sortKey(Triple(point.first, point.second, point.third), Triple(0f, 0f, 0f))

    /** A stage's hint for the teacher ("@LEXI Stage 2: Level 1 · Choice — bonjour, merci") and the stage's block from the
     *  server (`/api/class` for the block that [stageData] names). */
    suspend fun fetchStage(api: ApiClient, stageData: kotlinx.serialization.json.JsonObject, level: Int, words: String, stage: Int): Pair<String, kotlinx.serialization.json.JsonObject> {
        val block = api.getClasses(stageData.getString("blockId").ifEmpty { null })
        val title = StageTitles.title(level, stage).ifEmpty { words }
        return "@LEXI " + Localized.text("ask_stage", stage, title) + (if (words.isNotEmpty()) " — $words" else "") to block
    }

    /**
     * The day boards: LessonData's week (its days by date, today's route), with today (the given date when
     * the week holds it, else the week's own today) open. Each day's cards lie from its origin, its header above.
     */
    /** The text scales the app offers (AppTheme's), as WordGridContent hands them on. */
    val allowedScales get() = AppTheme.allowedScales

    /** Whether the day [date] is the one [target] (AnswerCollector). */
    @JvmStatic
    fun matches(date: kotlinx.datetime.LocalDate, target: kotlinx.datetime.LocalDate) = date == target

    /** The day [text] names (AnswerCollector's report of [target]'s text), or null when it names none. */
    fun resolve(text: String, target: kotlinx.datetime.LocalDate): kotlinx.datetime.LocalDate? =
        runCatching { kotlinx.datetime.LocalDate.parse(text) }.getOrNull()

    /** Scrolls [state] to [index] (nothing for -1), animated or not. */
    suspend fun scrollTo(state: androidx.compose.foundation.lazy.LazyListState, index: Int, animate: Boolean) {
        if (index < 0) return
        if (animate) state.animateScrollToItem(index) else state.scrollToItem(index)
    }

    fun buildState(context: Any?, settings: Any?, today: kotlinx.datetime.LocalDate): DayBoardState {
        val days = listOf(
            dayArea("2026-10-22", thursdayItems, emptyList()),
            dayArea("2026-10-23", fridayItems, emptyList()),
            dayArea("2026-10-24", saturdayItems, emptyList()),
            dayArea("2026-10-25", todayItems, todayLinks),
            dayArea("2026-10-26", tomorrowItems, tomorrowLinks),
        )
        val todayId = today.toString().takeIf { id -> days.any { it.id == id } } ?: "2026-10-25"
        return DayBoardState(days, todayId, todayId, stopCards, 0, null, false)
    }

    /** A day's board: its cards and links, titled with the weekday and date ("Сб, 24"), its zone round the cards. */
    private fun dayArea(date: String, cards: List<DayItem>, tips: List<TipOverlay>): DayArea {
        val day = java.time.LocalDate.parse(date)
        val weekday = day.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale(I18n.locale))
        val short = weekday.replaceFirstChar { it.titlecase() } + ", " + day.dayOfMonth
        // The zone holds the day's header above its cards.
        val zone = Bounds(0f, -96f, cards.maxOf { it.x + it.w } + 40f, cards.maxOf { it.y + it.h } + 136f)
        val links = tips.map { DayLink(it.from, it.to, LinkKind.Word, it.label ?: "", c1 = it.fromBend, c2 = it.toBend, spot = it.labelAt) }
        return DayArea(date, date, short, "", zone, Point2(0f, 0f), cards, links)
    }
}

interface ScreenMarker {
    companion object {
        val stored get() = AppContextHolder.stored
    }
}

val stored get() = AppContextHolder.stored
