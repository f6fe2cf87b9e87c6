package tools.lexi.dashboard

import android.app.Activity
import android.Manifest
import android.app.DownloadManager
import android.app.Service
import android.content.ContentProvider
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.os.Looper
import android.view.View
import android.view.inspector.WindowInspector
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.Backend
import standin.DeviceKeyStore
import standin.OpenAi

/**
 * The start command (README): the backend stand-in, then LexiApp and MainActivity under
 * Robolectric, driven by one step a line from standard input; the screen's texts after each step.
 * Not a test: surefire's default includes leave it out; the README runs it with JUnitCore.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class Start {
    @Test
    fun run() {
        DeviceKeyStore.install()
        pauseInfiniteAnimations()
        app.ui.httpEngine = OpenAi.engine()
        val backend = Backend.start()
        common.settings().put("endpoint", "$backend/mcp")
        // An API key as OpenAI's site gives one out, for the AI step's own-key way.
        println("OpenAI API key: " + OpenAi.issueKey())
        // A device where the learner has allowed notifications, so an update download isn't held by the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        onWifi()
        Robolectric.setupContentProvider(PhoneCalendars::class.java, CalendarContract.AUTHORITY)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Network answers land on the main looper a little later, so a step idles it a few times,
        // letting the main clock run a second in all (the update's poll waits a second).
        fun idle() = repeat(20) {
            startServices()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Lays out what changed, as the test rule of Compose does (subcomposed content is made then).
            windows(activity).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(25)
        }
        fun nodes() = nodes(activity)
        fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        // With the map's texts, each at its point (`tap X Y` taps there).
        fun show() = println((nodes().flatMap(::texts) + mapTexts(activity).map { (text, at) -> "$text@${at.x.toInt()},${at.y.toInt()}" }).joinToString(" | "))
        idle()
        show()
        for (line in generateSequence(::readLine)) {
            val step = line.trim()
            val arg = step.substringAfter(' ', "")
            when (step.substringBefore(' ')) {
                "quit" -> break
                "tap" -> if (Regex("\\d+ \\d+").matches(arg)) {
                    arg.split(' ').map { it.toFloat() }.let { (x, y) -> tapAt(activity, x, y) }
                } else nodes().filter { n -> texts(n).any { it == arg } }.firstNotNullOfOrNull { n ->
                    generateSequence(n) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
                }?.action?.invoke() ?: println("no such text: $arg")
                "type" -> nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
                    ?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(arg)) ?: println("no focused field")
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "link" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                "fetched" -> fetched(activity, backend)
                "browse" -> browse()?.let { controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                "allow", "deny" -> if (answerPermissions(activity, step == "allow") == null) println("no permission asked")
                "show" -> Unit
                else -> println("steps: tap TEXT, tap X Y, type TEXT, back, link URI, fetched, browse, allow, deny, show, quit")
            }
            idle()
            show()
        }
        Backend.stop()
    }

    /**
     * The device's download service: each pending DownloadManager request is fetched from the
     * backend stand-in (the update host's path on this machine), written to its destination and
     * reported done with DOWNLOAD_COMPLETE.
     */
    private fun fetched(context: Context, backend: String) {
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        for (id in 0L..downloads.requestCount + 20L) {
            val request = shadowOf(downloads.getRequest(id) ?: continue)
            if (request.status == DownloadManager.STATUS_SUCCESSFUL) continue
            val bytes = URL(backend + request.uri.path).readBytes()
            File(request.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(bytes)
            request.bytesSoFar = bytes.size.toLong()
            request.totalSize = bytes.size.toLong()
            request.status = DownloadManager.STATUS_SUCCESSFUL
            context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            println("fetched ${request.uri}")
        }
    }

    /**
     * The device's browser: the page the app last opened (a sign-in page on the backend stand-in) is
     * fetched, and the address it sends the browser back to is returned, as a browser hands it to the app.
     */
    private fun browse(): String? {
        var page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.data?.toString() ?: return null.also { println("no page opened") }
        // Redirects within the web (the sign-in pages, the ChatGPT loopback) are followed; an app's address ends the trip.
        while (page.startsWith("http")) {
            val http = URL(page).openConnection() as HttpURLConnection
            http.instanceFollowRedirects = false
            println("browsed $page -> ${http.responseCode}")
            page = http.getHeaderField("Location") ?: return null
        }
        return page
    }
}

/** The phone's calendar provider: one calendar. */
class PhoneCalendars : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(projection).apply { addRow(arrayOf<Any>(7L, "me@example.com", "Personal")) }
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** The system's permission screen answers the request [activity] made, if any; the request's code. */
internal fun answerPermissions(activity: Activity, granted: Boolean): Int? {
    val request = shadowOf(activity).nextStartedActivityForResult ?: return null
    val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    if (granted) shadowOf(activity.application).grantPermissions(*names)
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (granted) 0 else -1 }))
    return request.requestCode
}

/**
 * The texts the map (its canvas, semantics tag "map") draws, each with the window point at its middle:
 * the map is drawn, and the drawing shim (w2.f0_2.drawnText) reports each text it draws.
 */
internal fun mapTexts(activity: Activity): Map<String, Offset> {
    val map = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "map" } ?: return emptyMap()
    val bounds = map.boundsInWindow
    val drawn = LinkedHashMap<String, Offset>()
    w2.f0_2.drawnText = { text, at ->
        drawn[text.layoutInput.text.text] = Offset(at.x + text.size.width / 2 + bounds.left, at.y + text.size.height / 2 + bounds.top)
    }
    val canvas = androidx.compose.ui.graphics.Canvas(Canvas(Bitmap.createBitmap(maxOf(bounds.width.toInt(), 1), maxOf(bounds.height.toInt(), 1), Bitmap.Config.ARGB_8888)))
    map.layoutInfo.javaClass.methods.first { it.name == "draw\$ui" }.invoke(map.layoutInfo, canvas, null)
    w2.f0_2.drawnText = null
    return drawn
}

/** A finger's tap at the window point ([x], [y]). */
internal fun tapAt(activity: Activity, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }
}

/** The device is on Wi-Fi (a model downloads only there). */
internal fun onWifi() {
    val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
    shadowOf(network).setNetworkCapabilities(network.activeNetwork, wifi)
}

/** The device runs the services the app has asked it to start (a model's download), each with its intent. */
@Suppress("UNCHECKED_CAST")
internal fun startServices() {
    while (true) {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
        Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().startCommand(0, 1)
    }
}

/**
 * Compose's endless frame loops (a popup polls its place every frame) wait instead, as Compose's
 * test rule has them do, so the clock can be run on while a popup shows.
 */
@OptIn(InternalComposeUiApi::class)
internal fun pauseInfiniteAnimations() = WindowRecomposerPolicy.setFactory { view ->
    view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    })
}

/** The Compose roots of the windows that [activity] shows: its own and its popups'. */
internal fun windows(activity: Activity) = WindowInspector.getGlobalWindowViews()
    .filter { it.applicationWindowToken == activity.window.decorView.applicationWindowToken }.flatMap(::roots)

/** Every semantics node that [activity]'s windows show, parents before children. */
internal fun nodes(activity: Activity): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
    windows(activity).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

private fun roots(v: View): List<ViewRootForTest> = when (v) {
    is ViewRootForTest -> listOf(v)
    is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
    else -> emptyList()
}