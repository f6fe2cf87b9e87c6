// Shims: made-up names under `layout` for Compose's Placeable and its PlacementScope, for Kotlin callers
// (FontAppLambda); place(placeable, x, y, zIndex) is the scope's Placeable.place in its Java form.
package layout

typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope

fun PlacementScope.place(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)
