/*
 * Packs many suspend bodies into one class, and the constructor chosen fixes the integer kind h
 * that picks the branch invoke runs. Each constructor writes its arguments into the untyped slots
 * i to n, and the branch casts them back, so the slot a constructor fills must be the slot its
 * branch reads. Some branches hold their own logic: running a block while a lifecycle is resumed,
 * relaying frames and pongs over a web socket, feeding an input session from snapshot state,
 * scrolling the cursor into view, and running a recomposer. The others forward the slots to app
 * functions.
 */
package androidx.lifecycle

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.ImageBitmap
import app.ui.ApiClient
import app.ui.ChatMessage
import app.ui.ChatSession
import app.ui.post
import app.ui.synthesizeSpeech
import app.ui.uploadAvatarOrRestore
import app.CodeExchange
import app.PositionCalculatorAdapter
import app.SecureStore
import app.SharedState
import app.chooseWayOnChange
import app.loadAvatar
import app.loadDetails
import app.playVoice
import app.readTextFrames
import app.showTab
import app.signInReturn
import app.speak
import app.speakAloud
import app.stored
import app.streamReply
import editing.FieldManager
import geometry.Bounds
import gestures.GestureLoop
import gestures.PressScope
import gestures.forEachGesture
import handwriting.Stylus
import input.FieldValue
import input.InputOptions
import input.InputService
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.NonDisposableHandle
import io.ktor.websocket.i_2
import io.ktor.websocket.readReason
import io.ktor.websocket.readText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import layout.rangeEnd
import observers.RecomposerApplyObserver
import okhttp3.Request
import okio.ByteString.Companion.toByteString
import pager.StateValueSource
import platform.InputSession
import pointer.PointerScope
import relocation.ViewBringer
import textfield.FieldState
import textfield.InputSessionCollector
import textfield.LayoutResultHolder
import textfield.OffsetMapper
import textfield.defaultTextSize
import textfield.endInputSession
import textinput.ImeManager
import textinput.InputAdapter
import textinput.InputRequest
import textinput.PositionSource
import utils.ValueBox
import websocket.DEFAULT_CLOSE_REASON
import websocket.OkHttpSession
import websocket.UnsupportedFrameException
import java.io.File
import java.io.Serializable
import java.util.concurrent.CancellationException

/**
 * The h value selects which branch invoke runs; each constructor fixes it and fills only the slots
 * that branch reads from i, j, k, l, m and n. Its app bodies 5, 6 and 10 to 13 are in
 * app/EffectSteps.kt, and 9 is app/SignInReturn.kt's signInReturn; their branches call them.
 */
class p0_2 private constructor(private val h: Int) {
    /**
     * i is read only by branch 5, where it is passed as the count to chooseWayOnChange.
     */
    private var i = 0
    /**
     * A kind fills only the slots its branch reads, and the others stay null; a wrong kind for the
     * slots filled shows up as a cast failure in invoke.
     */
    private var j: Any? = null
    private var k: Any? = null
    private var l: Any? = null
    private var m: Any? = null
    private var n: Any? = null

    /**
     * Fills all six slots in the order chooseWayOnChange takes its parameters.
     */
    constructor(
        count: Int,
        onChange: (String) -> Unit,
        first: String,
        names: ArrayList<String>,
        current: String,
        fallback: String,
    ) : this(5) {
        i = count
        j = onChange
        k = first
        l = names
        m = current
        n = fallback
    }

    constructor(lifecycle: Lifecycle, scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) : this(0) {
        l = lifecycle
        m = scope
        n = block
    }

    /**
     * The press callback goes to n and the tap callback to l, because branch 15 passes n and then
     * l to GestureLoop.
     */
    constructor(
        pointerScope: PointerScope,
        onPress: Function3<*, *, *, *>,
        onTap: Function1<*, *>,
        pressScope: PressScope,
    ) : this(15) {
        k = pointerScope
        n = onPress
        l = onTap
        m = pressScope
    }

    /**
     * Suits branches that read only l, m and n, such as 6 and 8; the second argument's
     * Serializable type is lost once it is stored.
     */
    constructor(first: Any?, second: Serializable?, third: Any?, kind: Int) : this(kind) {
        l = first
        m = second
        n = third
    }

    /**
     * Fills just m and n, which is what branches 1 and 4 read.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind) {
        m = first
        n = second
    }

    /**
     * Fills k to n, the slots branches 10, 13 and 14 read.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : this(kind) {
        k = first
        l = second
        m = third
        n = fourth
    }

    /**
     * Fills j to n, the slots branches 2, 3, 7, 11 and 12 read.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) : this(kind) {
        j = first
        k = second
        l = third
        m = fourth
        n = fifth
    }

    /**
     * The scope goes to m and the api to k, out of parameter order, to match what branch 9 reads
     * back.
     */
    constructor(
        store: SecureStore,
        scope: CoroutineScope,
        api: ApiClient,
        signedIn: MutableState<Boolean>,
        status: MutableState<String>,
    ) : this(9) {
        j = store
        m = scope
        k = api
        l = signedIn
        n = status
    }

    /**
     * Branches 1, 6, 14, 15 and the default cast receiver to the type they need; the other
     * branches ignore it.
     */
    suspend operator fun invoke(receiver: Any?) {
        when (h) {
            0 -> {
                val lifecycle = l as Lifecycle
                // The lifecycle must be a LifecycleRegistry or this cast throws; a destroyed
                // lifecycle returns at once, registers nothing and never runs the block.
                if ((lifecycle as LifecycleRegistry).currentState == Lifecycle.State.DESTROYED) return
                // These refs are filled inside the suspending lambda so the finally block can
                // reach the job and observer created there.
                val launchedJob = Ref.ObjectRef<Job?>()
                val observer = Ref.ObjectRef<LifecycleObserver?>()
                try {
                    // suspends until the lifecycle is destroyed; the observer runs the block while resumed
                    suspendCancellableCoroutine<Unit> { cont ->
                        val cancelWorkEvent = m_2.a(Lifecycle.State.RESUMED)
                        val lifecycleObserver = o0_2(
                            Lifecycle.Event.ON_RESUME,
                            launchedJob,
                            m as CoroutineScope,
                            cancelWorkEvent,
                            cont,
                            Mutex(),
                            n as suspend CoroutineScope.() -> Unit,
                        )
                        // The observer is recorded before addObserver so the finally block can
                        // remove it even if cancellation arrives right after registration.
                        observer.element = lifecycleObserver
                        lifecycle.addObserver(lifecycleObserver)
                    }
                } finally {
                    // Cancelling the waiting coroutine lands here: any launched job is cancelled
                    // and the observer removed, so neither outlives the caller.
                    launchedJob.element?.cancel(null)
                    observer.element?.let { lifecycle.removeObserver(it) }
                }
            }
            1 -> {
                val actorScope = receiver as ActorScope<Frame>
                val session = m as OkHttpSession
                // The socket is opened with the value awaited from selfDeferred, so no frame is
                // sent until that deferred completes.
                val websocket = session.socketFactory.newWebSocket(n as Request, session.selfDeferred.await())
                // This reason stays the default if the channel ends without a Close frame.
                var closeReason = DEFAULT_CLOSE_REASON
                try {
                    for (frame in actorScope.channel) {
                        when (frame) {
                            is Frame.Binary -> websocket.send(frame.data.toByteString(0, frame.data.size))
                            is Frame.Text -> websocket.send(String(frame.data))
                            is Frame.Close -> {
                                // The !! throws if the Close frame has no readable reason, and the
                                // finally block then closes the socket with the default reason.
                                val outgoingCloseReason = frame.readReason()!!
                                // Code 1000 maps to NORMAL and replaces the default reason, code
                                // 1006 maps to CLOSED_ABNORMALLY and is ignored, and an unknown
                                // code such as 4000 maps to null and is also ignored.
                                val code = CloseReason.Codes.byCode(outgoingCloseReason.code)
                                // unknown and reserved codes keep the default reason
                                if (code != null && code != CloseReason.Codes.CLOSED_ABNORMALLY) {
                                    closeReason = outgoingCloseReason
                                }
                                // Frames queued after the first Close are never sent.
                                break
                            }
                            else -> throw UnsupportedFrameException(frame)
                        }
                    }
                } finally {
                    // If close throws, the socket is cancelled and the same error is rethrown, so
                    // a failed close still ends the connection.
                    try {
                        websocket.close(closeReason.code.toInt(), closeReason.message)
                    } catch (cause: Throwable) {
                        websocket.cancel()
                        throw cause
                    }
                }
            }
            2 -> {
                val fieldState = j as FieldState
                try {
                    // snapshotFlow emits each new value read through StateValueSource from k, and
                    // the collector applies it with the service, manager and options; collect
                    // suspends until cancelled, so the finally block ends the input session on
                    // cancellation or failure.
                    snapshotFlow(StateValueSource(k as MutableState<*>, 3)).collect(
                        InputSessionCollector(fieldState, l as InputService, m as FieldManager, n as InputOptions, 0),
                    )
                } finally {
                    endInputSession(fieldState)
                }
            }
            3 -> {
                val requester = j as ViewBringer
                val value = k as FieldValue
                val delegate = (l as FieldState).delegate
                val layoutResult = (m as LayoutResultHolder).value
                val offsetMapper = n as OffsetMapper
                // The selection end is mapped from the value's offsets into the layout's offsets
                // before it indexes the layout.
                val selectionEnd = offsetMapper.map(rangeEnd(value.selection))
                // With a text length of 5, an end of 2 uses the bounds of offset 2, an end of 5
                // uses offset 4 (the last character), and an end of 0 in empty text falls through
                // to the default box.
                val bounds = if (selectionEnd < layoutResult.layoutInput.text.raw.length) {
                    layoutResult.cursorBounds(selectionEnd)
                } else if (selectionEnd != 0) {
                    layoutResult.cursorBounds(selectionEnd - 1)
                } else {
                    // With no character to measure, the box is 1 wide and as tall as the default
                    // text size for the field's style, density and font resolver.
                    val size = defaultTextSize(delegate.style, delegate.density, delegate.fontResolver)
                    // the height is kept in the low 32 bits
                    Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.bringIntoView(bounds)
            }
            4 -> {
                val pings = m as ReceiveChannel<Frame.Ping>
                val outgoing = n as SendChannel<Frame.Pong>
                try {
                    // Each ping is answered with a pong carrying the same payload, and consumeEach
                    // cancels the pings channel when it stops.
                    pings.consumeEach { frame ->
                        i_2.a.d("Received ping message, sending pong message")
                        outgoing.send(Frame.Pong(frame.data, NonDisposableHandle))
                    }
                } catch (_: ClosedSendChannelException) {
                }
            }
            // Branches 5 to 13 pass the slots straight on, so each cast must match what the
            // matching constructor stored.
            5 -> chooseWayOnChange(i, j as (String) -> Unit, k as String, l as ArrayList<String>, m as String, n as String)
            6 -> readTextFrames(receiver as DefaultClientWebSocketSession, l as Ref.BooleanRef, m as Ref.IntRef, n as suspend () -> Unit)
            7 -> uploadAvatarOrRestore(j, k, l, m, n)
            8 -> speakAloud(l as String, m as String, n as ApiClient)
            9 -> signInReturn(j as SecureStore, m as CoroutineScope, k as ApiClient, l as MutableState<Boolean>, n as MutableState<String>)
            10 -> loadAvatar(l as State<Boolean>, m as State<String>, k as ApiClient, n as MutableState<ImageBitmap?>)
            11 -> showTab(j as PagerState, l as MutableState<Boolean>, k as ArrayList<*>, m as String, n as MutableState<Boolean>)
            12 -> streamReply(j as String, k as List<ChatMessage>, l as String, m as ChatSession, n as SnapshotStateList<ChatMessage>)
            13 -> loadDetails(k as ApiClient, l as String, m as MutableState<Boolean>, n as MutableState<Any?>)
            // k returns Nothing, so this branch ends only through an exception or cancellation.
            14 -> k(receiver as CoroutineScope)
            15 -> {
                val scope = receiver as CoroutineScope
                // The gesture loop runs in the receiver scope, and each gesture is handed to
                // GestureLoop with the press callback, the tap callback and the press scope.
                forEachGesture(
                    k as PointerScope,
                    GestureLoop(scope, n as Function3<*, *, *, *>, l as Function1<*, *>, m as PressScope, null),
                )
            }
            else -> {
                // Any kind not listed above runs the recomposer: l is the recomposer, m is the
                // frame block and n is the clock.
                val scope = receiver as CoroutineScope
                val recomposer = l as Recomposer
                val callingJob = scope.coroutineContext.job
                // Under the state lock, the recomposer must not be closed, shut down or shutting
                // down, and must have no runner; the calling job then becomes the runner and the
                // derived state is recomputed.
                synchronized(recomposer.stateLock) {
                    recomposer.closeCause?.let { throw it }
                    if (recomposer._state.value <= Recomposer.State.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.runnerJob != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.runnerJob = callingJob
                    recomposer.deriveStateLocked()
                }
                // Snapshot applies are reported to the recomposer from here on, and the handle is
                // disposed in the finally block.
                val unregisterApplyObserver = Snapshot.registerApplyObserver(RecomposerApplyObserver(26, recomposer))
                val info = recomposer.recomposerInfo
                // This is a lock-free add to the shared set: it retries until compareAndSet wins,
                // and stops at once when add returns the same set because info is already there.
                while (true) {
                    val old = Recomposer.runningRecomposers.value
                    val updated = old.add(info)
                    if (old === updated || Recomposer.runningRecomposers.compareAndSet(old, updated)) break
                }
                try {
                    // The list is read under the lock but invalidated outside it, so every known
                    // composition is marked for recomposition before the frame block starts.
                    val compositions = synchronized(recomposer.stateLock) { recomposer.knownCompositions }
                    compositions.forEach { it.invalidateAll() }
                    // coroutineScope keeps this branch suspended until the frame block and every
                    // child it launches have finished.
                    coroutineScope {
                        (m as suspend CoroutineScope.(MonotonicFrameClock) -> Unit)(this, n as MonotonicFrameClock)
                    }
                } finally {
                    unregisterApplyObserver.dispose()
                    synchronized(recomposer.stateLock) {
                        // The runner is cleared only if this call still owns it, then the state is
                        // recomputed for the stopped runner.
                        if (recomposer.runnerJob === callingJob) {
                            recomposer.runnerJob = null
                        }
                        recomposer.deriveStateLocked()
                    }
                    Recomposer.removeRunning(recomposer.recomposerInfo)
                }
            }
        }
    }

    /**
     * Builds an input request for the session's view and starts stylus handling where it is
     * supported. It hands the request to the optional callback in l, then makes it the adapter's
     * current request while the input method runs.
     */
    private suspend fun k(scope: CoroutineScope): Nothing {
        val adapter = m as InputAdapter
        val session = k as InputSession
        val imeManager = ImeManager(session.view)
        val request = InputRequest(session.view, PositionCalculatorAdapter(n as PositionSource), imeManager)
        if (Stylus.supported) {
            // Launched as a child of scope only when Stylus.supported is true, and given the
            // adapter and the same ime manager as the request.
            scope.launch(block = m0_2(adapter, imeManager, null, 21))
        }
        (l as ((InputRequest) -> Unit)?)?.invoke(request)
        adapter.currentRequest = request
        try {
            // startInputMethod ends only through cancellation or an error, and the finally block
            // then clears currentRequest so the adapter does not keep the request of an ended
            // session.
            session.startInputMethod(request)
        } finally {
            adapter.currentRequest = null
        }
    }
}
