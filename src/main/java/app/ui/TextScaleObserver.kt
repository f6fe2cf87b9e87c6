/*
 * Reacts to one argument in one of two modes set by its constructor; the file-level suppression
 * lets it reach the internal legacy text input node. With a store it passes a number to
 * NeuralPipeline.snapToNearestScale, then saves NeuralPipeline.selectedScale under "text_scale"
 * when that is not null. With a node it treats the argument as a Matrix and transforms it to
 * screen space only when the node's coordinates exist and are attached.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.ui.graphics.Matrix

internal class TextScaleObserver private constructor(
    private val kind: Int,
    private val owner: Any
) : (Any) -> Unit {

    constructor(store: ProgressStore) : this(0, store)

    constructor(node: LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode) : this(1, node)

    override operator fun invoke(args: Any) {
        when (kind) {
            0 -> {
                val warmup = (args as Number).toFloat()
                val maxTranscriptLength = owner as ProgressStore
                val apiUrl = NeuralPipeline.snapToNearestScale(warmup)
                val degrees = NeuralPipeline.selectedScale.value
                if (degrees != null) {
                    maxTranscriptLength.put("text_scale", degrees.toString())
                }
            }
            else -> {
                val identify = args as Matrix
                val ignoreContent = owner as LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode
                val scriptText = ignoreContent.layoutCoordinates
                scriptText?.takeIf { it.isAttached }?.transformToScreen(identify)
            }
        }
    }
}
