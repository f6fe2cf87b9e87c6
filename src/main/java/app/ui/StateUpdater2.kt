/*
 * One function object acts on a single shared state, and kind chooses what it does with the
 * argument. Most kinds cast the argument to an expected type, store it and return Unit. Kinds 1
 * and 2 instead treat the state as a callback and pass it the String. The fallback kind passes a
 * Float to that callback and returns its result. An argument of the wrong type fails at the cast.
 */
package app.ui

import androidx.compose.runtime.MutableState

class StateUpdater2(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                state.value = p1 as w2.l0_2
                return Unit
            }
            // The state must already hold a function here. The String is forwarded to it, not
            // stored.
            1 -> {
                val value = p1 as String
                (state.value as (Any?) -> Any?).invoke(value)
                return Unit
            }
            2 -> {
                val value = p1 as String
                (state.value as (Any?) -> Any?).invoke(value)
                return Unit
            }
            3 -> {
                val value = p1 as q1.b_2
                // Once the cast succeeds, the state becomes true whatever the argument holds.
                state.value = true
                return Unit
            }
            4 -> {
                state.value = p1 as Boolean
                return Unit
            }
            5 -> {
                state.value = p1 as Boolean
                return Unit
            }
            6 -> {
                state.value = p1 as Boolean
                return Unit
            }
            7 -> {
                state.value = p1 as j2.u_2
                return Unit
            }
            8 -> {
                state.value = p1 as Boolean
                return Unit
            }
            9 -> {
                state.value = p1 as Boolean
                return Unit
            }
            10 -> {
                state.value = p1 as String
                return Unit
            }
            11 -> {
                state.value = p1 as String
                return Unit
            }
            12 -> {
                state.value = p1 as String
                return Unit
            }
            13 -> {
                state.value = p1 as String
                return Unit
            }
            14 -> {
                state.value = p1 as String
                return Unit
            }
            // Kinds 15 to 17 use a nullable cast, so a null argument is accepted and clears the
            // state. The non-null kinds fail on null instead.
            15 -> {
                state.value = p1 as j2.u_2?
                return Unit
            }
            16 -> {
                state.value = p1 as j2.u_2?
                return Unit
            }
            17 -> {
                state.value = p1 as j2.u_2?
                return Unit
            }
            else -> {
                // Any kind below 0 or above 17 lands here. The callback's result must be a Number;
                // for example, an Int 2 returns 2.0f.
                val value = p1 as Float
                val callback = state.value as (Any?) -> Any?
                return (callback.invoke(value) as Number).toFloat()
            }
        }
    }
}
