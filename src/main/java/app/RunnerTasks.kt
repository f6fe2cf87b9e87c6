package app

import android.graphics.BitmapFactory
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.ui.Easings
import app.ui.ModelDownloadUtil
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// App bodies moved here from androidx/lifecycle/CoroutineTaskRunner.kt (R8's merged suspend
// lambdas, left out); the kind each was is named at it.

/** A chat message as the chat list's jump reads it: its text and whether its reply still streams. */
class ChatItem(val text: String, val streaming: Boolean)

/** Kind 7: the chat list's jump to the top when its messages change. */
suspend fun jumpToTop(messages: List<ChatItem>, listState: LazyListState, followState: State<Boolean>) {
    val last = messages.lastOrNull()
    // A stream counts as in progress when either the last item or the one
    // before it is still streaming.
    val previous = messages.getOrNull(messages.lastIndex - 1)
    val streaming = (last != null && last.streaming) || (previous != null && previous.streaming)
    // The list jumps to the top unless following is on and nothing is
    // streaming; an empty list never scrolls.
    if (messages.isNotEmpty() && (!followState.value || streaming)) {
        listState.scrollToItem(0, 0)
    }
}

/** An image file's path, for ImageCache. */
class ImageRef(val path: String)

/** Images decoded from files, each once. */
object ImageCache {
    private val images = ConcurrentHashMap<String, ImageBitmap>()

    suspend fun load(path: String): ImageBitmap? =
        images[path] ?: withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path)?.asImageBitmap() }?.also { images[path] = it }
}

/** Kind 8: an image's load into its state. */
suspend fun loadImage(ref: ImageRef, target: MutableState<ImageBitmap?>) {
    val path = ref.path
    val bitmap = ImageCache.load(path)
    // A null bitmap is stored as well, replacing any earlier image.
    target.value = bitmap
}

/** Kind 10: a produced state's content, loaded away from the main thread. */
suspend fun <T> ProduceStateScope<T>.loadContent(loader: () -> T) {
    value = withContext(Dispatchers.Default) { loader() }
}

/** Kind 14: the model engine for a downloaded model file, built under the model lock. */
suspend fun openModel(name: String) {
    val mutex = ModelDownloadUtil.lock
    mutex.lock()
    try {
        val path = ModelDownloadUtil.getModelFile(name).path
        ModelDownloadUtil.getOrCreateEngine(path)
    } finally {
        mutex.unlock(null)
    }
}

/** Kind 15: both animatables go to 1 when [visible], else to 0. */
suspend fun animateVisibility(first: Animatable<Float, AnimationVector1D>, visible: State<Boolean>, second: Animatable<Float, AnimationVector1D>) {
    if (visible.value) {
        // A 90 millisecond pause happens only when visible; when hidden, the
        // animation starts at once.
        delay(90L)
    }
    val target = if (visible.value) 1f else 0f
    coroutineScope {
        launch { first.animateTo(target) }
        launch { second.animateTo(target) }
    }
}

/**
 * Kind 6: the pending text's one submit while sync is [enabled] (the caller's sync flag, text and
 * submit call, which no file names).
 */
suspend fun submitPending(enabled: State<Boolean>, pending: MutableState<Boolean>, text: () -> String, submit: suspend (String) -> Unit) {
    // Nothing is submitted unless sync is enabled and text is pending.
    if (!enabled.value || !pending.value) return
    // A failed submit is swallowed, and the pending flag is still cleared below,
    // so a failure does not cause a retry loop.
    runCatching { submit(text()) }
    pending.value = false
}

/** Kind 11: a produced state's value for [key], fetched by the caller's [fetch] (its lookup service). */
suspend fun <T> ProduceStateScope<T?>.fetchOnce(key: String?, fetch: suspend (String) -> T?) {
    // The fetch runs only while the state is still null and a key is present,
    // so a value that is already set is never overwritten.
    if (value == null && key != null) {
        value = fetch(key)
    }
}

/** Kind 13: a slot's move, 0 to 1; [frame] (the caller's slot animation) gets each frame's value. */
suspend fun slotTween(frame: (Float) -> Unit) {
    // The tween lasts 360 milliseconds and starts without delay.
    val spec = tween<Float>(360, 0, Easings.standard)
    animate(0f, 1f, 0f, spec) { value, _ -> frame(value) }
}
