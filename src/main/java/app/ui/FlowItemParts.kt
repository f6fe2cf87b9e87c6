package app.ui

import androidx.compose.animation.core.animate
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The block a flow row launches when an item moved: eases the item's offset in [values] from
 * [start] (its old place relative to the new one) to 0.
 */
class OffsetAnimation(
    private val start: Float,
    private val values: SnapshotStateMap<String, Float>,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { animate(start, 0f) { value, _ -> values[key] = value } }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** An item's layer in a flow row: shifted by its running [offset] and scaled by the row's [scale] from its start. */
class ItemLayer(private val offset: Float, private val scale: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.transformOrigin = TransformOrigin(0f, 0.5f)
        layer.translationX = offset
        layer.scaleX = scale
        layer.scaleY = scale
    }
}

/** The placement of a flow row with no items: nothing to place ([kind] 6 is the only one called). */
class PlacementBlock(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}
