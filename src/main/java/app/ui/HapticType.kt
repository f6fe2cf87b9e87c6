package app.ui

/**
 * The kinds of haptic feedback, in the order whose ordinals UiCallbackLambda maps to the view's
 * feedback constants. VibrationHelper names the entries by the vibration each plays; the game code
 * names the same five by the moment they mark (the companion's names).
 */
enum class HapticType {
    CLICK, DOUBLE_CLICK, TEXT_HANDLE_MOVE, VIRTUAL_KEY, LONG_PRESS;

    companion object {
        @JvmField val Tap = CLICK
        @JvmField val Correct = DOUBLE_CLICK
        @JvmField val Wrong = TEXT_HANDLE_MOVE
        @JvmField val Star = VIRTUAL_KEY
        @JvmField val Trophy = LONG_PRESS
    }
}
