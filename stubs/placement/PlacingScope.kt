// Shim: made-up name for Placeable.PlacementScope (placement.PlacingScope). `placing` is its private
// motionFrameOfReferencePlacement flag, which R8 set directly where it inlined
// withMotionFrameOfReferencePlacement; the flag has no public setter, so it is reached by reflection.
package placement

import androidx.compose.ui.layout.Placeable

typealias PlacingScope = Placeable.PlacementScope

private val motionFrameField =
    Placeable.PlacementScope::class.java.getDeclaredField("motionFrameOfReferencePlacement").apply { isAccessible = true }

var Placeable.PlacementScope.placing: Boolean
    get() = motionFrameField.getBoolean(this)
    set(value) = motionFrameField.setBoolean(this, value)
