/*
 * Turns one mutable state holder into a single-argument callback, where the kind fixed at
 * construction decides how invoke casts its argument and what it does with the state. Most kinds
 * store the argument, or a value computed from layout coordinates, as the new state value and
 * return Unit. Kind 2 instead returns a new object built from 5 and the state. Kinds 3 and 17 only
 * read the state and act on the argument.
 */
package app.chat.ui

import app.ui.ProgressPosition as ChatScroller
import app.ui.I18n
import w0.*
import r1.r
import j2.d
import j2.w
import q1.a
import q1.b
import q1.c
import q1.d
import q0.a
import q0.b
import q0.c
import r.e

/** Callbacks that write into one state holder; [kind] selects the callback. */
class StateUpdater(val state: w0.v0_2, val kind: Int) : (Any?) -> Any? {

    /**
     * Each kind casts value to the type it expects, so a value of any other type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val selection = value as q0.h_2
                // Stores field b when flag c is set, otherwise field a.
                state.value = if (selection.c) selection.b else selection.a
            }
            1 -> {
                val list = value as List<*>
                state?.value = list
            }
            // Returns directly, so this kind skips the Unit return below and does not write the
            // state.
            2 -> return c.b_2(5, state)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = state.value as (q1.b_2) -> Unit
                // The state holds the function itself, and the argument is handed to whichever
                // function is stored at the time of the call.
                callback(value as q1.b_2)
            }
            4 -> {
                // Toggles the name's membership in the set
                val name = value as String
                @Suppress("UNCHECKED_CAST")
                val names = state.value as Set<String>
                // Builds a new set instead of changing the old one: with {a, b}, name b gives {a},
                // and name c gives {a, b, c}.
                state.value = if (names.contains(name)) names - name else names + name
            }
            5 -> state.value = value as Boolean
            6 -> state.value = value as Function0<*>
            7 -> {
                val text = value as String
                state.value = text
                // The locale is set after the state, using the same text.
                I18n.setLocale(text)
            }
            8 -> state.value = value as Set<*>
            9 -> state.value = value as String
            10 -> state.value = value as Function0<*>
            11 -> {
                // Whether the box has a non-empty area
                val box = value as j2.u_2
                val bounds = j2.y_2.f(box, true)
                // Both spans must be positive, so bounds from (0, 0) to (10, 0) give false because
                // d - b is zero.
                state.value = bounds.c - bounds.a > 0f && bounds.d - bounds.b > 0f
            }
            12 -> state.value = value as String
            13 -> state.value = value as Int
            14 -> {
                val coordinates = value as j2.u_2
                // Kinds 14, 15, 28 and the default branch all store this same value computed from
                // the coordinates.
                state.value = j2.y_2.h(coordinates).w(coordinates, true)
            }
            15 -> {
                val coordinates = value as j2.u_2
                state.value = j2.y_2.h(coordinates).w(coordinates, true)
            }
            16 -> {
                val coordinates = value as j2.u_2
                state.value = q1.b_2(coordinates.d(0L))
            }
            // Passes 180f to r while the state is true and 0f otherwise.
            17 -> (value as r1.o0_2).r(if (state.value as Boolean) 180f else 0f)
            18 -> state.value = value as w2.o0_2
            19 -> state.value = value as j2.u_2
            20 -> state.value = value as j2.u_2
            21 -> state.value = value as w2.l0_2
            22 -> state.value = j2.y_2.f(value as j2.u_2, true)
            23 -> state.value = value as w2.l0_2
            24 -> state.value = value as j2.u_2
            25 -> state.value = j2.y_2.f(value as j2.u_2, true)
            26 -> state.value = value as i3.l_2
            27 -> {
                val animatable = value as r.c_2
                val current = state.value as ChatScroller
                val offset = (animatable.e() as Number).toFloat()
                // Keeps the current index and replaces only the offset, using the animatable's e()
                // value converted to Float.
                state.value = ChatScroller(current.index, offset)
            }
            28 -> {
                val coordinates = value as j2.u_2
                state.value = j2.y_2.h(coordinates).w(coordinates, true)
            }
            else -> {
                val coordinates = value as j2.u_2
                state.value = j2.y_2.h(coordinates).w(coordinates, true)
            }
        }
        return Unit
    }
}
