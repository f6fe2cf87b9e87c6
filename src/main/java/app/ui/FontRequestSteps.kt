package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.TextureView
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

// The app's callbacks of app/session/FontRequestState.kt (kinds 21 and 24 to 27, and its last),
// moved here: the build leaves that file out as a library copy.

/** Kind 21: [text] to the callbacks' handler. */
fun sendText(callbacks: Callbacks, text: String) {
    callbacks.go.invoke(text)
}

/** Kind 24: a selected option's border, in the accent colour, half a stroke outside its bounds. */
fun DrawScope.drawSelectedBorder(option: DayQuizOpt) {
    if (option.selected) {
        val strokeWidth = Dimensions.borderWidth.toPx()
        val two = 2f
        val halfStroke = strokeWidth / two

        val color = AppTheme.accentColor
        val negativeHalf = -halfStroke
        // Both are -halfStroke, so the border starts half a stroke outside the bounds.
        val topLeft = Offset(negativeHalf, negativeHalf)
        val stroke = two * halfStroke
        // Each dimension grows by one full stroke. For example, a 4px stroke on 100x50
        // gives a top-left of (-2,-2) and a size of 104x54.
        val size = Size(size.width + stroke, size.height + stroke)
        // The corner radius is enlarged by half a stroke so the border's corners
        // follow the content's corners. The same value goes into both halves for equal
        // x and y radii.
        val radius = DimensionConstants.cornerRadius.toPx() + halfStroke

        drawRoundRect(color, topLeft, size, CornerRadius(radius, radius))
    }
}

/** Kind 25: whether [entry]'s key is the list's first item. */
fun isFirstKey(list: List<*>, entry: KeyValue): Boolean = list.firstOrNull() == entry.key

/** Kind 26: a model's downloaded byte count. */
fun recordDownloadedSize(model: LlmModel, size: Long) {
    ModelManager.downloadedSizes.put(model.file, size)
}

/** Kind 27: the TextureView a video plays on, see-through, with [listener] on it. */
internal fun videoTextureView(listener: VideoTextureListener, context: Context): TextureView {
    val view = TextureView(context)
    // With `isOpaque` set to false, the view can blend with whatever is drawn behind
    // it.
    view.isOpaque = false

    view.surfaceTextureListener = listener

    // The listener keeps the view it is attached to.
    listener.textureView = view

    return view
}

/** The last kind: [drawable] drawn over the whole area. */
fun DrawScope.drawDrawable(drawable: Drawable) {
    drawIntoCanvas { canvas ->
        // The drawable is sized to the draw scope. Fractional sizes are truncated to Int.
        drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
        drawable.draw(canvas.nativeCanvas)
    }
}
