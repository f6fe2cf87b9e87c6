/*
 * Holds one function object whose behaviour is chosen by the integer arity each time it is
 * invoked. Each branch casts capture0, capture1 and, where used, the argument to the types that
 * branch needs, so a number paired with captures of other types fails with ClassCastException at
 * invoke. Most branches return Unit; others return an object built inside the branch, and branch 5
 * returns an empty string. The branches cover streamed text clean-up, running download byte
 * counts, accelerometer registration, recomposer shutdown and placing a measured placeable at
 * computed offsets.
 */
package app.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import androidx.compose.runtime.MutableState
import w0.*
import r1.b
import r1.a
import r1.f
import t1.i0
import t1.c
import q1.a
import q1.g
import j2.e
import j2.h
import j2.j
import l2.a
import l2.h
import r.e
import r.a
import r.b
import r.j
import a8.h
import mb.b
import u8.h
import u8.i
import y0.b
import y0.j
import qb.j
import x.b
import androidx.lifecycle.a
import c0.a
import v.a
import v.b
import v.d
import v.e
import o.a
import sb.i
import i3.R
import i3.a
import z.v
import z.x
import z.w
import z.z
import z.a

/**
 * No range check is made on arity; every value outside 0 to 23, negatives included, runs the else
 * branch.
 */
class LambdaDispatch(
    val arity: Int,
    val capture0: Any?,
    val capture1: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (arity) {
        0 -> {
            val buffer = capture0 as StringBuilder
            val onDone = capture1 as (String) -> Unit
            val part = arg as String
            // The shared buffer keeps every part, and the whole text is reprocessed on each call,
            // so onDone gets the cleaned text so far, not just the new part.
            val full = buffer.append(part).toString()
            var text = ResponsePatterns.stripPattern.replace(full, "").trim()
            val block = ResponsePatterns.codeBlock.find(text)
            // A match from codeBlock keeps only its first group. A fence that has opened but does
            // not yet end with "\n```" has its opening removed, so unfinished code still shows.
            if (block != null) {
                text = block.groupValues[1].trim()
            } else if (text.startsWith("```") && !text.endsWith("\n```")) {
                // Fence opened but not yet closed
                text = ResponsePatterns.openingFence.replace(text, "").trim()
            }
            onDone(text)
            Unit
        }

        1 -> {
            val name = capture0 as String
            val outBytes = capture1 as AtomicLong
            val delta = arg as Int
            // addAndGet returns the running total, so deltas of 4096 and then 1024 report 4096 and
            // then 5120.
            DownloadProgress.report(outBytes.addAndGet(delta.toLong()), name, false)
            Unit
        }

        2 -> {
            val shape = capture0 as r1.r0_2
            val alpha = capture1 as r.c_2
            val scope = arg as l2.i0_2
            scope.a()
            r1.b0_2.n(
                scope,
                shape.a(scope.h.c(), scope.layoutDirection, scope),
                r1.t_2.b(Palette.highlight(), (alpha.e() as Number).toFloat()),
            )
            Unit
        }

        3 -> {
            val lifecycle = capture0 as androidx.lifecycle.q_2
            val handler = capture1 as LifecycleHandler
            // The observer added to lifecycle is the same one passed on, with the handler, into
            // the returned h1.e_2.
            val observer = c5.a_2(1, handler)
            lifecycle.a(observer)
            h1.e_2(lifecycle, observer, handler, 1)
        }

        4 -> {
            val context = capture0 as Context
            val state = capture1 as w0.v0_2
            // getSystemService may return null. Registration is skipped when there is no manager
            // or no accelerometer, but a disposer holding the possibly null manager is still
            // returned.
            val sensorManager = context.getSystemService(SensorManager::class.java)
            val listener = AccelerometerListener(kotlin.jvm.internal.Ref.ObjectRef(), state as MutableState<androidx.compose.ui.geometry.Offset>)
            if (sensorManager != null) {
                val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                if (sensor != null) {
                    sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
                }
            }
            AccelerometerDisposer(sensorManager, listener)
        }

        5 -> {
            val firstIndex = capture0 as kotlin.jvm.internal.Ref.IntRef
            val lastIndex = capture1 as kotlin.jvm.internal.Ref.IntRef
            val current = arg as mb.f_2
            // -1 marks "not yet set", so firstIndex takes h only from the first element, while
            // lastIndex is overwritten with i + 1 each time. E.g. a first element with h=3 and a
            // last with i=9 give 3 and 10.
            if (firstIndex.h == -1) {
                firstIndex.h = (current as mb.g_2).b().h
            }
            lastIndex.h = (current as mb.g_2).b().i + 1
            ""
        }

        6 -> {
            val handler = capture0 as qb.d_2
            val callback = capture1 as app.rive.c_2
            handler.j.removeCallbacks(callback)
            Unit
        }

        7 -> {
            val state = capture0 as r.f0_2
            val listener = capture1 as r.d0_2
            state.a.b(listener)
            // Branches 7, 9, 10 and else each return a c0.e1_2 built from a different first number
            // (5 to 8) and the two values used in that branch.
            state.b.value = true
            c0.e1_2(5, state, listener)
        }

        8 -> {
            val scope = capture0 as pb.w_2
            val transition = capture1 as r.h1_2
            pb.y_2.w(scope, null, TransitionTask(transition, null), 1)
            r.g1_2()
        }

        9 -> {
            val stack = capture0 as r.h1_2
            val exclude = capture1 as r.h1_2
            stack.j.add(exclude)
            c0.e1_2(6, stack, exclude)
        }

        10 -> {
            val transition = capture0 as r.h1_2
            val pass = capture1 as r.c1_2
            c0.e1_2(7, transition, pass)
        }

        11 -> {
            val command = capture0 as () -> Any?
            val done = capture1 as (() -> Boolean)?
            val scope = arg as j0.g_2
            // The command always runs first; a null done means the scope is always closed, and
            // done returning false leaves it open.
            command.invoke()
            val shouldClose = done?.invoke() ?: true
            if (shouldClose) scope.close()
            Unit
        }

        12 -> {
            val owner = capture0 as x.i_2
            val onEnd = capture1 as x.j_2
            owner.b(onEnd)
            Unit
        }

        13 -> {
            val brush = capture0 as r1.h_2
            val style = capture1 as r1.p_2
            val scope = arg as l2.i0_2
            scope.a()
            t1.d_2.i0(scope, brush, style, 0.0f, null, 60)
            Unit
        }

        14 -> {
            val dash = capture0 as r1.h0_2
            val outlineStyle = capture1 as r1.p_2
            val scope = arg as l2.i0_2
            scope.a()
            t1.d_2.i0(scope, dash.f, outlineStyle, 0.0f, null, 60)
            Unit
        }

        15 -> {
            val owner = capture0 as x.i_2
            val onEnd = capture1 as x.h_2
            owner.b(onEnd)
            Unit
        }

        16 -> {
            val owner = capture0 as c0.o_2
            val listener = capture1 as v.f_2
            owner.a.j(listener)
            Unit
        }

        17 -> {
            val dragScope = capture0 as v.g2_2
            val state = capture1 as v.i2_2
            val settle = arg as v.s_2
            // A true settle.b gives -1f, otherwise 1f. The offset goes to the call ending in 1
            // when state.d is Horizontal, and to the one ending in 2 otherwise.
            val settleTo = if (settle.b) -1.0f else 1.0f
            val offset = settle.a
            dragScope.a(
                q1.b_2.g(
                    if (state.d == v.i1_2.Horizontal) q1.b_2.a(offset, 0.0f, 1) else q1.b_2.a(offset, 0.0f, 2),
                    settleTo,
                ),
                1,
            )
            Unit
        }

        18 -> {
            val state = capture0 as v.w2_2
            val emit = capture1 as (Float) -> Unit
            val drag = state.e
            // Reset before emitting, so each accumulated amount is emitted once even if emit leads
            // back here.
            state.e = 0.0f
            emit.invoke(drag)
            Unit
        }

        19 -> {
            val state = capture0 as w0.x_2
            val io = capture1 as o.k0_2?
            state.A(arg)
            // arg always reaches the state; io is optional.
            io?.a(arg)
            Unit
        }

        20 -> {
            val recomposer = capture0 as w0.u1_2
            var cause = capture1 as Throwable?
            var error = arg as Throwable?
            synchronized(recomposer.c) {
                // Under recomposer.c's lock, the stored cause is null when there was none. A
                // cancellation error is dropped; any other error is passed to xc.l_2.c with the
                // cause before the state moves to ShutDown.
                if (cause != null) {
                    if (error != null) {
                        if (error is CancellationException) {
                            error = null
                        }
                        if (error != null) {
                            xc.l_2.c(cause, error)
                        }
                    }
                } else {
                    cause = null
                }
                recomposer.e = cause
                recomposer.u.i(null, w0.r1_2.ShutDown)
            }
            Unit
        }

        21 -> {
            val node = capture0 as z.d1_2
            val placeable = capture1 as j2.e1_2
            val scope = arg as j2.d1_2
            // The flag picks placeRelative, which mirrors in right-to-left layouts, over scope.j
            // with the same offsets and 0f.
            if (node.x) {
                scope.run { placeable.placeRelative(scope.R(node.v), scope.R(node.w)) }
            } else {
                scope.j(placeable, scope.R(node.v), scope.R(node.w), 0.0f)
            }
            Unit
        }

        22 -> {
            val node = capture0 as z.f1_2
            val placeable = capture1 as j2.e1_2
            val scope = arg as j2.d1_2
            // Packed offset: x in the high 32 bits, y in the low 32 bits
            val packed = (node.v.invoke(scope) as i3.j_2).a
            if (node.w) {
                // E.g. packed 0x0000000A00000014 gives x=10, y=20; a low half of 0xFFFFFFFF
                // becomes -1 through toInt.
                scope.run { placeable.placeRelativeWithLayer((packed shr 32).toInt(), (packed and 0xffffffffL).toInt()) }
            } else {
                scope.run { placeable.placeWithLayer((packed shr 32).toInt(), (packed and 0xffffffffL).toInt()) }
            }
            Unit
        }

        23 -> {
            val node = capture0 as z.h1_2
            val placeable = capture1 as j2.e1_2
            val scope = arg as j2.d1_2
            // Same placement as branch 21, chosen by node.z instead of node.x.
            if (node.z) {
                scope.run { placeable.placeRelative(scope.R(node.v), scope.R(node.w)) }
            } else {
                scope.j(placeable, scope.R(node.v), scope.R(node.w), 0.0f)
            }
            Unit
        }

        else -> {
            val insets = capture0 as z.a2_2
            val view = capture1 as View
            insets.a(view)
            c0.e1_2(8, insets, view)
        }
    }
}
