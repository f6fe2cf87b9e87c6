/*
 * Wraps item content for a list that supports dragging. When enabled, each item writes its bounds
 * under its key into the shared map, updates the shared item height and pushes out the list
 * bottom. The item whose key matches the dragged one is hidden but keeps its layout space. The
 * content gets this modifier chain and false as its third argument.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned

internal fun <T> toggleContent(
    content: @Composable (T, Modifier, Boolean) -> Unit,
    enabled: Boolean,
    keyOf: (T) -> Any?,
    dragged: MutableState<T?>,
    itemBounds: SnapshotStateMap<Any?, Rect>,
    itemHeight: MutableState<Float>,
    listBottom: MutableState<Float>,
): @Composable (T) -> Unit = { item ->
    val draggedItem = dragged.value
    val isDragged = draggedItem != null && keyOf(draggedItem) == keyOf(item)
    val onPositioned = remember<(LayoutCoordinates) -> Unit>(enabled, keyOf, item) {
        { coordinates ->
            if (enabled) {
                val bounds = coordinates.boundsInParent()
                itemBounds[keyOf(item)] = bounds
                // The height is overwritten by whichever item was positioned last.
                itemHeight.value = bounds.height
                // The bottom only grows, so it stays at the largest bottom seen even after items
                // move up or leave.
                listBottom.value = maxOf(listBottom.value, bounds.bottom)
            }
        }
    }
    val layerBlock = remember<GraphicsLayerScope.() -> Unit>(isDragged) {
        { alpha = if (isDragged) 0f else 1f }
    }
    content(item, Modifier.onGloballyPositioned(onPositioned).graphicsLayer(layerBlock), false)
}
