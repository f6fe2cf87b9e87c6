package app.actions

import androidx.compose.runtime.MutableState
import app.playVoice

/** The listen button's tap: plays the word's audio held in [playing], if any. */
class ListenAction(private val playing: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (playing.value as ByteArray?)?.let { playVoice(it) }
    }
}
