package g0

import app.ui.AppContextHolder
import app.ui.CameraPose

/** The frame of a camera move (MapRenderer.animateBetween): the pose at the animation's value goes to [onFrame]. */
fun c0_2(onFrame: Function1<Any?, Any?>, from: CameraPose, to: CameraPose, kind: Int): (Float, Float) -> Unit =
    { progress, _ -> onFrame(AppContextHolder.interpolate(from, to, progress)) }
