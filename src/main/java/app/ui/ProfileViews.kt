package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** The profile's picture and whether it is being pressed. */
class ProfileState(val avatar: ImageBitmap?, val pressed: Boolean)

/** A holder of the profile screen's parts, called as ProfileScreen.x. */
object ProfileScreen {
    /** A round shade over the picture that darkens while [state] is pressed. */
    @JvmStatic
    @Composable
    fun pressAnimationOverlay(state: ProfileState, modifier: Modifier) {
        val alpha by animateFloatAsState(if (state.pressed) 0.2f else 0f)
        Box(modifier.background(Color.Black.copy(alpha = alpha), CircleShape))
    }
}

/** A holder of the profile's images, called as ProfileImages.x. */
object ProfileImages {
    /** [state]'s picture drawn into [rect] (in pixels); nothing without a picture. */
    @JvmStatic
    @Composable
    fun Avatar(state: ProfileState, rect: Rect) {
        val avatar = state.avatar ?: return
        Canvas(Modifier.fillMaxSize()) {
            drawImage(avatar, dstOffset = IntOffset(rect.left.toInt(), rect.top.toInt()), dstSize = IntSize(rect.width.toInt(), rect.height.toInt()))
        }
    }
}
