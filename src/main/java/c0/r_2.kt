package c0

import androidx.compose.ui.layout.Placeable

/** Places the measured [placeable] at the layout's origin (each kind: a policy that measures its one child plainly). */
class r_2(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.placeRelative(0, 0) }
}
