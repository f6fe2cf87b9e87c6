package app.session

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import app.ui.SpellKey

/** Keeps where a spelling key was laid out, under its letter (SectionsBoxContent anchors the accent popup by it). */
class PositionRecorder(kind: Int, private val bounds: SnapshotStateMap<Any?, Any?>, private val key: SpellKey) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        bounds[key.letter] = coordinates
    }
}
