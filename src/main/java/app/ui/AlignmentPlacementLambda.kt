package app.ui

import androidx.compose.ui.layout.Placeable

/**
 * Places [placeable] for the layouts that measure it: kind 1 centres it vertically in a layout
 * [offset] high; kinds 0 and 2 place a child that was widened by an inset at that inset ([offset]
 * for kind 0, the doubled inset [offset] for kind 2).
 */
class AlignmentPlacementLambda(private val offset: Int, private val kind: Int, private val placeable: Placeable) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        with(scope as Placeable.PlacementScope) {
            when (kind) {
                1 -> placeable.place(0, (offset - placeable.height) / 2)
                2 -> placeable.place(offset / 2, 0)
                else -> placeable.place(offset, 0)
            }
        }
        return Unit
    }
}
