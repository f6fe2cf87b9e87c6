/*
 * Writes one text value under key into the map held by state.
 */
package app.ui

import w0.*
import a8.*

/** Puts the received text under [key] into the map held by [state]. */
class StateMapUpdater(
    @JvmField val key: String,
    @JvmField val state: w0.v0_2,
    @JvmField val mode: Int,
) : p8.j_2 {
    override fun invoke(value: Any?): Any? {
        val mode = this.mode
        val text = value as String
        when (mode) {
            0 -> {
                val state = this.state
                // state.value is assigned b8.c0_2.v0 of the current map and the key–text pair; the
                // casts fail if the value is not a String or the held value not a Map.
                state.value = b8.c0_2.v0(state.value as Map<*, *>, a8.l_2(key, text))
            }
            else -> {
                val state = this.state
                state.value = b8.c0_2.v0(state.value as Map<*, *>, a8.l_2(key, text))
            }
        }
        return a8.d0_2.a
    }
}
