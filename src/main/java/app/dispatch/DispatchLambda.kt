package app.dispatch

import app.ui.ApiClient
import app.ui.DayRecord
import app.ui.HeardSpan
import app.ui.LanguageBook
import app.ui.LanguageDef
import app.ui.NavigationState
import app.ui.ScreenRoute
import app.ui.dateOf
import app.ui.decodeImage
import app.ui.resolveDate
import app.ui.wordHighlightLocal
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import w0.*
import pb.*
import f2.F
import q1.a

/**
 * A single invokable that runs one of several unrelated bodies, picked by caseId. Each case casts
 * the four captures and the argument to its own types, so a mismatch throws ClassCastException.
 */
class DispatchLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val caseId: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(firstArg: Any?): Any? {
        when (caseId) {
            0 -> {
                // The byte count is handed back through a shared IntRef, because this lambda
                // itself only returns Unit.
                val readCount = firstCapture as Ref.IntRef
                val dst = secondCapture as dd.j_2
                val cont = thirdCapture as i7.d_2
                val handler = fourthCapture as e8.h_2
                val byteBuffer = firstArg as ByteBuffer
                val read = runCatching {
                    dst.read(byteBuffer)
                }.getOrElse { cause ->
                    // a cancellation of the call context wins over the read failure itself
                    val cancellation = runCatching { pb.y_2.p(handler).D() }.getOrNull() as CancellationException?
                    throw (cancellation ?: cause).let { error ->
                        if (error is SocketTimeoutException) {
                            // A timeout is passed through e7.v0_2.a together with cont, and the
                            // result is thrown. Every other failure is rethrown unchanged.
                            e7.v0_2.a(cont, error)
                        } else {
                            error
                        }
                    }
                }
                readCount.element = read
                return Unit
            }
            1 -> {
                val fieldState = firstCapture as g0.g1_2
                val momentState = secondCapture as b3.x_2
                val viewData = thirdCapture as b3.w_2
                val context = fourthCapture as b3.l_2
                firstArg as w0.g0_2
                if (fieldState.b()) {
                    val processor = fieldState.d
                    val onValueChange = fieldState.v
                    val onAction = fieldState.w
                    // The ref is created empty and handed to the edit command before the session
                    // exists. It is filled below, so the command only sees the session once setup
                    // has finished.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val onEditCommand = g0.l_2(processor, onValueChange, sessionRef, 3)
                    val platformService = momentState.a
                    platformService.g(viewData, context, onEditCommand, onAction)
                    // The session is stored in three places: the moment state, the ref and the
                    // field state. All three point to the same instance.
                    val session = b3.c0_2(momentState, platformService)
                    momentState.b.set(session)
                    sessionRef.element = session
                    fieldState.e = session
                }
                // A fresh g0.m0_2 is returned whether or not fieldState.b() held.
                return g0.m0_2()
            }
            2 -> {
                val scope = firstCapture as CoroutineScope
                val nextSuiStack = secondCapture as w0.v0_2
                val apiClient = thirdCapture as ApiClient
                val contextState = fourthCapture as w0.v0_2
                // A null array or an image that fails to decode leaves the state untouched and
                // starts nothing.
                val it = firstArg as ByteArray?
                if (it != null) {
                    val suiStack = decodeImage(it)
                    if (suiStack != null) {
                        // The previous value is read before it is overwritten, so the launched job
                        // receives both the old and the new value.
                        val oldSuiStack = nextSuiStack.value as r1.f_2?
                        nextSuiStack.value = suiStack
                        pb.y_2.w(
                            scope,
                            null,
                            androidx.lifecycle.p0_2(
                                apiClient,
                                it,
                                oldSuiStack,
                                nextSuiStack,
                                contextState,
                                null,
                                7,
                            ),
                            3,
                        )
                    }
                }
                return Unit
            }
            3 -> {
                val days = firstCapture as ArrayList<*>
                val charHeight = secondCapture as f2.d0_2
                val resultCallback = thirdCapture as (Any?, Any?) -> Any?
                val screenWidthByChar = fourthCapture as yb.r_2
                // the x coordinate sits in the high 32 bits of the packed offset
                val x = Float.fromBits(((firstArg as q1.b_2).a shr 32).toInt())
                // the tap position picks one of 14 equally wide columns
                val flatIndex =
                    (x / ((charHeight as f2.u0_2).F shr 32).toInt() * 14).toInt().coerceIn(0, 13)
                // This throws if days holds fewer than 14 entries.
                val ch = ((days[flatIndex] as Pair<*, *>).first as yb.r_2).toString()
                val screenWidth = resolveDate(ch, screenWidthByChar)
                resultCallback.invoke(ch, screenWidth)
                return Unit
            }
            4 -> {
                val char = firstCapture as w0.v0_2
                val heardWords = secondCapture as w0.v0_2
                val resultCallback = thirdCapture as (Any?, Any?) -> Any?
                val containerBounds = fourthCapture as w0.v0_2
                val x = firstArg as q1.b_2
                // Nothing happens until a layout value is present.
                val fontRecord = char.value as w2.l0_2? ?: return Unit
                val flatIndex = fontRecord.b.g(x.a)
                // A span matches when start <= index < end, so the end position belongs to the
                // next span. If no span matches, the tap is ignored.
                val hit = (heardWords.value as Iterable<HeardSpan>)
                    .firstOrNull { flatIndex < it.end && it.start <= flatIndex } ?: return Unit
                val ch = hit.text
                val highlight = wordHighlightLocal
                var minX = Float.POSITIVE_INFINITY
                var minY = Float.POSITIVE_INFINITY
                var maxX = Float.NEGATIVE_INFINITY
                var maxY = Float.NEGATIVE_INFINITY
                // The rectangle is the union of the boxes of every character in the span, kept in
                // local coordinates. An empty span would leave the infinities unchanged.
                for (i in hit.start until hit.end) {
                    val l = fontRecord.b(i)
                    minX = minOf(minX, l.a)
                    minY = minOf(minY, l.b)
                    maxX = maxOf(maxX, l.c)
                    maxY = maxOf(maxY, l.d)
                }
                // The container offset is added to both corners, which moves the rectangle into
                // the container's coordinates.
                val d = (containerBounds.value as q1.c_2).d()
                val dx = Float.fromBits((d shr 32).toInt()) // unpack delta high bits
                val dy = Float.fromBits((d and 0xffffffffL).toInt()) // unpack delta low bits
                val screenwords = q1.c_2(
                    minX + dx,
                    minY + dy,
                    maxX + dx,
                    maxY + dy,
                )
                resultCallback.invoke(ch, screenwords)
                return Unit
            }
            5 -> {
                val appContext = firstCapture as Function4<*, *, *, *, *>?
                val nav = secondCapture as NavigationState
                val resultCallback = thirdCapture as (Any?, Any?) -> Any?
                val screenWidthByChar = fourthCapture as DayRecord
                val ch = firstArg as String
                // A non-null appContext means the tap navigates to the board for that date.
                // Otherwise the date is resolved and passed to the callback.
                if (appContext != null) {
                    nav.selectedDate.value = ch
                    nav.reload()
                    nav.navigate(ScreenRoute.Board)
                } else {
                    val screenWidth = resolveDate(ch, dateOf(screenWidthByChar))
                    resultCallback.invoke(ch, screenWidth)
                }
                return Unit
            }
            6 -> {
                val activeLangs = firstCapture as List<*>
                val activeBook = secondCapture as LanguageBook
                val deviceLocaleLang = thirdCapture as String
                val testAdd = fourthCapture as (Any?, Any?, Any?) -> Any?
                val d = firstArg as LanguageDef
                // last() throws on an empty list, so at least one active language is required.
                if (activeLangs.last() == d.code) {
                    // the picked language is already the current one, so fall back to another one of the book
                    val fallback = activeBook.languages.firstOrNull { it.code != d.code }?.code ?: return Unit
                    testAdd.invoke(listOf(fallback), deviceLocaleLang, d.code)
                    return Unit
                }
                testAdd.invoke(activeLangs, deviceLocaleLang, d.code)
                return Unit
            }
            7 -> {
                val animatable = firstCapture as r.c_2
                val endState = secondCapture as r.k_2
                val callback = thirdCapture as ((Any?) -> Any?)?
                val clamped = fourthCapture as Ref.BooleanRef
                val state = firstArg as r.i_2
                val animator = animatable.c
                r.d_2.q(state, animator)
                val v = state.e
                val dt = r.c_2.a(animatable, v.value)
                // A result that differs from the current value means it was clamped to a bound.
                // Both states take the clamped value, the animation is stopped after the callback,
                // and the flag records that this happened.
                if (dt != v.value) {
                    animator.i.value = dt
                    endState.i.value = dt
                    callback?.invoke(animatable)
                    state.a()
                    clamped.element = true
                } else {
                    callback?.invoke(animatable)
                }
                return Unit
            }
            8 -> {
                val nullableState = firstCapture as w0.v0_2
                val transition = secondCapture as r.f0_2
                val previousTime = thirdCapture as Ref.FloatRef
                val scope = fourthCapture as CoroutineScope
                val v = firstArg as Long
                // An override time wins over the frame time when present.
                val newTime = (nullableState.value as w0.r2_2?)?.let { (it.value as Number).toLong() } ?: v
                val animations = transition.a
                // Long.MIN_VALUE marks an unset start time. The start time is also reset when the
                // duration scale changes, and every animation is then flagged to take a new start
                // offset.
                if (transition.c == Long.MIN_VALUE || previousTime.element != r.d_2.l(scope.coroutineContext)) {
                    transition.c = v
                    val items = animations.h
                    for (index in 0 until animations.j) {
                        (items[index] as r.d0_2).m = true
                    }
                    previousTime.element = r.d_2.l(scope.coroutineContext)
                }
                val timeScale = previousTime.element
                if (timeScale == 0.0f) {
                    // without a duration scale every animation jumps straight to its target
                    val items = animations.h
                    for (index in 0 until animations.j) {
                        with(items[index] as r.d0_2) {
                            val newOffsetSize = k.c
                            j.value = newOffsetSize
                            m = true
                        }
                    }
                } else {
                    // For example, 100 ms elapsed at a scale of 2 plays as 50 ms. The scale is
                    // never zero here.
                    val playTimeNanos = ((newTime - transition.c) / timeScale).toLong()
                    var allFinished = true
                    val items = animations.h
                    for (index in 0 until animations.j) {
                        with(items[index] as r.d0_2) {
                            if (!l) {
                                o.b.value = false
                                // A flagged animation records the current play time as its own
                                // start, so its offset begins at 0.
                                if (m) {
                                    m = false
                                    n = playTimeNanos
                                }
                                val offsetTimeNanos = playTimeNanos - n
                                val newOffsetSize = k.b(offsetTimeNanos)
                                j.value = newOffsetSize
                                l = k.g(offsetTimeNanos)
                            }
                            if (!l) {
                                allFinished = false
                            }
                        }
                    }
                    // This stays true while at least one animation has not finished.
                    transition.d.value = !allFinished
                }
                return Unit
            }
            else -> {
                val lastValue = firstCapture as Ref.FloatRef
                val _flingCalculator = secondCapture as o9.i_2
                val param = thirdCapture as v.g2_2
                val result = fourthCapture as g0.t1_2
                val state = firstArg as r.i_2
                val current = (state.e.value as Number).toFloat()
                // Only the change since the last frame is applied, not the absolute value.
                val value = current - lastValue.element
                if (!v.c1_2.a(value)) {
                    // If the full delta was consumed, the consumed amount is added to the running
                    // total. Otherwise, leftover movement ends the animation without calling
                    // result.
                    if (v.c1_2.a(value - _flingCalculator.c(param, value))) {
                        lastValue.element += value
                    } else {
                        state.a()
                        return Unit
                    }
                }
                // result decides from the accumulated value whether to stop.
                if (result.invoke(lastValue.element) as Boolean) {
                    state.a()
                }
                return Unit
            }
        }
    }
}
