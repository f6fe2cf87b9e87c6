/*
 * Acts as one callback type whose integer case selects among several unrelated behaviours, each
 * reading its four captured values and one argument with casts that suit that case. The cases
 * cover a buffer read that reports its byte count through a shared reference, starting an input
 * session, several screen actions handed to helpers, and per-frame animation steps. Captured Ref
 * holders are the shared state: a case writes results into them so the code that created the
 * callback can read them later, or so that repeated calls can carry values from one call to the
 * next.
 */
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
 * Each capture must have the type that its case casts it to, or the call fails with
 * ClassCastException. Any caseId that is not 0 to 8 runs the final branch.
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
                val readCount = firstCapture as Ref.IntRef
                val dst = secondCapture as dd.j_2
                val cont = thirdCapture as i7.d_2
                val handler = fourthCapture as e8.h_2
                val byteBuffer = firstArg as ByteBuffer
                // The number returned by read goes into readCount. A failure never reaches that
                // store because it is always rethrown.
                val read = runCatching {
                    dst.read(byteBuffer)
                }.getOrElse { cause ->
                    // a cancellation of the call context wins over the read failure itself
                    val cancellation = runCatching { pb.y_2.p(handler).D() }.getOrNull() as CancellationException?
                    throw (cancellation ?: cause).let { error ->
                        if (error is SocketTimeoutException) {
                            // A timeout is not thrown as it is. It is passed with cont to
                            // e7.v0_2.a, and whatever that call returns is what gets thrown.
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
                // The session is only set up when fieldState.b() is true. Either way the same
                // g0.m0_2() value is returned.
                if (fieldState.b()) {
                    val processor = fieldState.d
                    val onValueChange = fieldState.v
                    val onAction = fieldState.w
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val onEditCommand = g0.l_2(processor, onValueChange, sessionRef, 3)
                    val platformService = momentState.a
                    platformService.g(viewData, context, onEditCommand, onAction)
                    val session = b3.c0_2(momentState, platformService)
                    momentState.b.set(session)
                    sessionRef.element = session
                    fieldState.e = session
                }
                return g0.m0_2()
            }
            2 -> return avatarPicked(firstCapture, secondCapture, thirdCapture, fourthCapture, firstArg)
            3 -> return CalendarDayTap(firstCapture, secondCapture, thirdCapture, fourthCapture).invoke(firstArg)
            4 -> return HeardWordTap(firstCapture, secondCapture, thirdCapture, fourthCapture).invoke(firstArg)
            5 -> return openDay(firstCapture, secondCapture, thirdCapture, fourthCapture, firstArg)
            6 -> return pickLanguage(firstCapture, secondCapture, thirdCapture, fourthCapture, firstArg)
            7 -> {
                val animatable = firstCapture as r.c_2
                val endState = secondCapture as r.k_2
                val callback = thirdCapture as ((Any?) -> Any?)?
                val clamped = fourthCapture as Ref.BooleanRef
                val state = firstArg as r.i_2
                val animator = animatable.c
                r.d_2.q(state, animator)
                val v = state.e
                // If dt differs from the current value, dt is written to both the animator and
                // endState, state.a() is called, and the flag is set. In both branches the
                // callback runs, after any writes.
                val dt = r.c_2.a(animatable, v.value)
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
                val newTime = (nullableState.value as w0.r2_2?)?.let { (it.value as Number).toLong() } ?: v
                val animations = transition.a
                // The start time is reset when it is still Long.MIN_VALUE or when the scale read
                // from the context has changed. Every item is then flagged so that it restarts its
                // own offset.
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
                    // For example, newTime 2,000,000, a start of 1,000,000 and a scale of 2.0 give
                    // 500,000. The start time is taken from v, while the elapsed time is taken
                    // from newTime.
                    val playTimeNanos = ((newTime - transition.c) / timeScale).toLong()
                    var allFinished = true
                    val items = animations.h
                    for (index in 0 until animations.j) {
                        with(items[index] as r.d0_2) {
                            if (!l) {
                                o.b.value = false
                                // On the first frame after a reset, n records the current play
                                // time, so this item's offset starts at zero.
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
                    // This stays true while any item has not reported that it is finished.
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
                // The value passed in is the change since the last accepted value. lastValue only
                // advances when the remainder after _flingCalculator.c passes v.c1_2.a.
                val value = current - lastValue.element
                if (!v.c1_2.a(value)) {
                    if (v.c1_2.a(value - _flingCalculator.c(param, value))) {
                        lastValue.element += value
                    } else {
                        // When the remainder fails that check, state.a() is called and the result
                        // callback is skipped.
                        state.a()
                        return Unit
                    }
                }
                if (result.invoke(lastValue.element) as Boolean) {
                    state.a()
                }
                return Unit
            }
        }
    }
}
