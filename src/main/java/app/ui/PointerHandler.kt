/*
 * Reports pointer positions to block, with the gesture chosen by kind. Kind 0 detects drags and
 * consumes each change. It passes the offset accumulated since the drag began, which is reset to
 * zero at start and end. Any other kind reports only the first down position of each gesture.
 */
package app.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerHandler(private val kind: Int, private val block: (Offset) -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> {
                // Declared outside the callbacks so the running total carries from one onDrag call
                // to the next.
                var dragOffset = Offset.Zero
                detectDragGestures(
                    onDragStart = { dragOffset = Offset.Zero },
                    onDragEnd = { dragOffset = Offset.Zero },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        dragOffset += dragAmount
                        block(dragOffset)
                    },
                )
            }
            else -> awaitEachGesture {
                val down = awaitFirstDown()
                block(down.position)
            }
        }
    }
}
