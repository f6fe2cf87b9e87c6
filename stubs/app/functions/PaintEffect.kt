// Shim: PaintEffect is foundation's LazyListMeasuredItem (internal in Kotlin) as ActionLambda's kind 0,
// the lazy list's placement block, places it; applyTo = place(scope, isLookingAhead).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.functions

import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.ui.layout.Placeable

internal typealias PaintEffect = LazyListMeasuredItem

internal fun LazyListMeasuredItem.applyTo(scope: Placeable.PlacementScope, isLookingAhead: Boolean) = place(scope, isLookingAhead)
