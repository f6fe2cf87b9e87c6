package app.ui

import w0.*
import pb.*

class DayUiState(
    defaultTitle: String,
    val isEditable: Boolean,
    pageCount: Int
) {
    var job: pb.m1_2? = null

    val style: w0.e1_2 = w0.r_2.y(DayCamera(0.0f, 0.0f, 0.35f))

    val isEditing: w0.e1_2 = w0.r_2.y(false)
    val title: w0.e1_2 = w0.r_2.y(defaultTitle)
    @JvmField val stepIndex: w0.b1_2 = w0.b1_2(1)
    val pageCount: w0.b1_2 = w0.b1_2(pageCount)
    val width: w0.a1_2 = w0.a1_2(336.0f)

    val visible: w0.e1_2 = w0.r_2.y(true)
    val isLoading: w0.e1_2 = w0.r_2.y(false)
    val selectedItem: w0.e1_2 = w0.r_2.y(null)
    val padding = w0.r_2.y(DayRect(0.0f, 0.0f, 0.0f, 0.0f))

    /** Whether the camera was placed once the viewport had a size (ActionCallable's kind 27). */
    val initialized = w0.r_2.y(false)

    /** Whether that first placement keeps the current camera instead of going to the current day; nothing sets it yet. */
    var centerOnCurrent = false

    fun currentStyle(): DayCamera = style.value as DayCamera

    fun currentTitle(): String = title.value as String

    // The editing and loading flags under the names BubbleAction reads.
    @JvmField val editable = isEditing
    @JvmField val loading = isLoading

    /** The board's camera, whose scale its readers take as the board's ratio (fraction). */
    fun metrics(): DayCamera = currentStyle()

    // Cancels a running animation and starts a new one from the current style to the target.
    fun animateStyle(scope: pb.w_2, target: DayCamera) {
        // The running animation is cancelled first, so two jobs never write style at the same
        // time.
        job?.e(null)
        job = null
        val from = currentStyle()
        // The start value is read once here, so the animation begins from wherever the style
        // currently is.
        job = pb.y_2.w(scope, null, androidx.lifecycle.q0_2(from, target, this, null, 13), 3)
    }

    /** Moves the camera to [target] (CallbackRunner's fit to the days' bounds). */
    fun fitBounds(scope: pb.w_2, target: DayCamera) = animateStyle(scope, target)
}

/** How far a text is taken apart; BubbleAction names the word. */
enum class Granularity { Word }
