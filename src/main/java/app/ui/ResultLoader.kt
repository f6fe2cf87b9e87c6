/*
 * Handles one drag gesture: it reads a down event with v.s2_2.c, cancels any running dragJob, and
 * calls v.h0_2.e, whose callback records overSlop. A null result from v.h0_2.e ends the gesture;
 * otherwise UpdateMeasure applies overSlop, OverlayMeasure follows the pointer while feeding
 * tracker, and the Boolean from v.h0_2.k picks between ResetRamp with the tracked velocity and
 * UpdateSelection.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import f2.a
import f2.i
import i3.c
import o5.j
import app.ui.PageState as PanState

/** PointerHandler3's awaitEachGesture block: one gesture of ResultLoader below; [completion] is the slot that
 *  awaitEachGesture's own call fills. */
class ResultLoader(
    val panState: MutableState<PanState>, val dragJob: MutableState<Job?>, val offsetState: MutableState<*>,
    val sizeState: MutableState<*>, val flags: Map<*, *>, val threshold: Float, val scope: CoroutineScope,
    val flingSpec: r.u_2, val startState: MutableState<*>, val endState: MutableState<*>, val focusState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (AwaitPointerEventScope, Continuation<Unit>) -> Any? {
    // AwaitPointerEventScope restricts suspension: the gesture runs as a block on the scope, on the caller's continuation.
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        ResultLoader(panState, dragJob, offsetState, sizeState, flags, threshold, scope, flingSpec, startState, endState, focusState)
    }

    /**
     * startCoroutineUninterceptedOrReturn runs gesture with p1 as receiver and p2 as completion,
     * returning COROUTINE_SUSPENDED if it suspends, or else its result.
     */
    override fun invoke(p1: AwaitPointerEventScope, p2: Continuation<Unit>) = gesture.startCoroutineUninterceptedOrReturn(p1, p2)
}

private suspend fun AwaitPointerEventScope.ResultLoader(
    panState: MutableState<PanState>,
    dragJob: MutableState<Job?>,
    offsetState: MutableState<*>,
    sizeState: MutableState<*>,
    flags: Map<*, *>,
    threshold: Float,
    scope: CoroutineScope,
    flingSpec: r.u_2,
    startState: MutableState<*>,
    endState: MutableState<*>,
    focusState: MutableState<*>
) {
    val down = v.s2_2.c(this, true, 2) as f2.x_2
    // This has to be read before the cancel below, because a cancelled Job no longer reports
    // isActive.
    val forward = dragJob.value?.isActive == true
    dragJob.value?.cancel(null)
    var overSlop = 0.0f
    val slopChange = v.h0_2.e(this, down.a, down.i) { _: f2.x_2, slop: Float ->
        overSlop = slop
    } as f2.x_2?

    if (slopChange == null) {
        if (forward && panState.value.offset != 0.0f) {
            ResetRamp(
                panState,
                offsetState,
                sizeState,
                flags,
                threshold,
                scope,
                flingSpec,
                dragJob,
                startState,
                endState,
                focusState,
                0.0f
            )
        }

        return
    }

    val tracker = o5.i_2(10)
    r8.b_2.c(tracker, slopChange, 0L)
    // The distance past slop is applied before any later events reach OverlayMeasure.
    UpdateMeasure(
        panState,
        offsetState,
        sizeState,
        flags,
        startState,
        endState,
        overSlop
    )
    val completed = v.h0_2.k(
        this,
        slopChange.a,
        OverlayMeasure(
            tracker,
            panState,
            offsetState,
            sizeState,
            flags,
            startState,
            endState
        )
    ) as Boolean

    if (completed) {
        // Only the x component of tracker.j's result is kept, so ResetRamp receives one velocity
        // value.
        val velocity = i3.q_2.c(
            tracker.j(
                r8.b_2.b(
                    Float.MAX_VALUE,
                    Float.MAX_VALUE
                )
            )
        ).x
        ResetRamp(
            panState,
            offsetState,
            sizeState,
            flags,
            threshold,
            scope,
            flingSpec,
            dragJob,
            startState,
            endState,
            focusState,
            velocity
        )
    } else {
        UpdateSelection(
            scope,
            dragJob,
            panState,
            offsetState,
            sizeState,
            startState,
            endState,
            focusState,
            0,
            0.0f
        )
    }
}
