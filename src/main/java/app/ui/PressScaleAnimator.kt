/*
 * Animates a press: when pressed the target is 0.96 scale or 0.14 overlay, otherwise 1.0 or 0.0,
 * and it goes to the animatable's d with a ScreenSession spec.
 */
package app.ui

import r.d

suspend fun pressScaleAnimator(
    scaleAnimatable: r.c_2,
    pressedState: androidx.compose.runtime.MutableState<Boolean>,
) {
    val target = if (pressedState.value) 0.96f else 1.0f
    scaleAnimatable.d(
        target,
        ScreenSession.pressScaleSpec()
    )
}

suspend fun pressOverlayAnimator(
    overlayAnimatable: r.c_2,
    pressedState: androidx.compose.runtime.MutableState<Boolean>,
) {
    val target = if (pressedState.value) 0.14f else 0.0f
    overlayAnimatable.d(
        target,
        ScreenSession.pressOverlaySpec()
    )
}
