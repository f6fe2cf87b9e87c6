package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color

/** Counts the shown items that are not selected, as each enters and leaves composition. */
class VisibilityTracker(val inactiveCount: MutableIntState = mutableIntStateOf(0))

/** Undoes an unselected item's count in [tracker] when it leaves composition. */
class VisibilityDisposeResult(private val selected: Boolean, private val tracker: VisibilityTracker) : DisposableEffectResult {
    override fun dispose() {
        if (!selected) tracker.inactiveCount.intValue = tracker.inactiveCount.intValue - 1
    }
}

/** How far a selected or unselected item slides per unit of its progress. */
val slideOffset = Dimensions.small

/** The accent colour, for draw blocks. */
val accentColor: Color get() = AppTheme.accentColor

/** The text colour, for draw blocks. */
val textColor: Color get() = AppTheme.ink
