// Shim: the names the tree gives ui.input.key.Key (androidx.compose.ui.input.key) and foundation's
// internal key table (MappedKeys) for Java callers, keys as packed Longs: KeyCodes.of = Key(nativeKeyCode),
// ofEvent = KeyEvent.key, KeySets.contains = Key equality; BACKSPACE is MappedKeys.H, DEL = Backspace,
// FORWARD_DEL = Delete, ESCAPE = Backslash, as the table binds them.
package d2

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key

object KeyCodes {
    @JvmStatic fun of(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode

    @JvmStatic fun ofEvent(event: KeyEvent): Long = of(event.keyCode)
}

object KeySets {
    @JvmField val CTRL_A = KeyCodes.of(KeyEvent.KEYCODE_A)
    @JvmField val CTRL_C = KeyCodes.of(KeyEvent.KEYCODE_C)
    @JvmField val BACKSPACE = KeyCodes.of(KeyEvent.KEYCODE_H)
    @JvmField val CTRL_V = KeyCodes.of(KeyEvent.KEYCODE_V)
    @JvmField val CTRL_Y = KeyCodes.of(KeyEvent.KEYCODE_Y)
    @JvmField val CTRL_X = KeyCodes.of(KeyEvent.KEYCODE_X)
    @JvmField val CTRL_Z = KeyCodes.of(KeyEvent.KEYCODE_Z)
    @JvmField val ESCAPE = KeyCodes.of(KeyEvent.KEYCODE_BACKSLASH)
    @JvmField val DPAD_LEFT = KeyCodes.of(KeyEvent.KEYCODE_DPAD_LEFT)
    @JvmField val DPAD_RIGHT = KeyCodes.of(KeyEvent.KEYCODE_DPAD_RIGHT)
    @JvmField val DPAD_UP = KeyCodes.of(KeyEvent.KEYCODE_DPAD_UP)
    @JvmField val DPAD_DOWN = KeyCodes.of(KeyEvent.KEYCODE_DPAD_DOWN)
    @JvmField val DPAD_CENTER = KeyCodes.of(KeyEvent.KEYCODE_DPAD_CENTER)
    @JvmField val PAGE_UP = KeyCodes.of(KeyEvent.KEYCODE_PAGE_UP)
    @JvmField val PAGE_DOWN = KeyCodes.of(KeyEvent.KEYCODE_PAGE_DOWN)
    @JvmField val MOVE_HOME = KeyCodes.of(KeyEvent.KEYCODE_MOVE_HOME)
    @JvmField val MOVE_END = KeyCodes.of(KeyEvent.KEYCODE_MOVE_END)
    @JvmField val INSERT = KeyCodes.of(KeyEvent.KEYCODE_INSERT)
    @JvmField val ENTER = KeyCodes.of(KeyEvent.KEYCODE_ENTER)
    @JvmField val NUMPAD_ENTER = KeyCodes.of(KeyEvent.KEYCODE_NUMPAD_ENTER)
    @JvmField val DEL = KeyCodes.of(KeyEvent.KEYCODE_DEL)
    @JvmField val FORWARD_DEL = KeyCodes.of(KeyEvent.KEYCODE_FORWARD_DEL)
    @JvmField val PASTE_KEY = KeyCodes.of(KeyEvent.KEYCODE_PASTE)
    @JvmField val CUT_KEY = KeyCodes.of(KeyEvent.KEYCODE_CUT)
    @JvmField val COPY_KEY = KeyCodes.of(KeyEvent.KEYCODE_COPY)
    @JvmField val TAB = KeyCodes.of(KeyEvent.KEYCODE_TAB)

    @JvmStatic fun contains(key: Long, other: Long): Boolean = key == other
}
