package m2

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether motion is reduced (the logo then stays still); nothing provides it, so it is off. */
object MotionLocals {
    @JvmField val reduceMotion = staticCompositionLocalOf { false }
}
