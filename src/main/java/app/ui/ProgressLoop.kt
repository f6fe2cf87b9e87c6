/*
 * Walks a list of numbers as a resumable state machine, writing each item's value plus one into a
 * shared index state after a pause per item. The label, iterator and current fields carry progress
 * across each suspension, so a resume picks up after the item it paused on. invoke makes a fresh
 * copy through create and starts it at label 0.
 */
package app.ui

import w0.*
import a8.*
import kotlin.coroutines.Continuation

/**
 * Does nothing while [countState] is 0. Otherwise resets [indexState] to 0, clears
 * [selectedState], then advances [indexState] once per item of [items], every 240 ms.
 */
class ProgressLoop(
    private val items: List<*>,
    private val countState: w0.v0_2,
    private val indexState: w0.v0_2,
    private val selectedState: w0.v0_2,
    completion: e8.c_2?,
) : g8.j_2(2, completion), p8.m_2 {
    /**
     * The iterator and the current item's value are saved just before each pause so the resume
     * branch can finish that step and keep looping.
     */
    private var iterator: Iterator<*>? = null
    private var current = 0
    /**
     * 0 means not started and 1 means paused inside the loop; any other value throws.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ProgressLoop(items, countState, indexState, selectedState, completion as e8.c_2)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as pb.w_2, p2 as e8.c_2) as ProgressLoop).invokeSuspend(Result.success(a8.d0_2.a))

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.exceptionOrNull()?.let { a.a_2.k(it) } ?: resumed.getOrNull()
        val suspended = f8.a_2.COROUTINE_SUSPENDED
        val iter: Iterator<*>
        when (label) {
            0 -> {
                a.a_2.R(result)
                // A zero count returns at once and leaves both the index and the selection
                // untouched.
                if ((countState.value as Number).toInt() == 0) return a8.d0_2.a
                indexState.value = 0
                selectedState.value = null
                iter = a.a_2.w(items).iterator()
            }
            1 -> {
                iter = iterator!!
                a.a_2.R(result)
                // This finishes the step cut short by the pause, with the same write the loop body
                // makes when the call does not suspend.
                indexState.value = current + 1
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (iter.hasNext()) {
            // Each item must be a Number, and its value, not its position, drives the index; items
            // 0, 1, 2 give index values 1, 2, 3.
            val index = (iter.next() as Number).toInt()
            // State is stored before the call because that call may return the suspended marker,
            // and the method then exits.
            iterator = iter
            current = index
            label = 1
            if (pb.y_2.k(240L, this) === suspended) return suspended
            indexState.value = index + 1
        }
        return a8.d0_2.a
    }
}
