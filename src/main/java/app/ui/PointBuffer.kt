package app.ui

/**
 * The logo's per-frame values (WaveDrawLambda fills 28 from LabelTables' rows: the pen's points, its progress,
 * the layers' levels and scale), read by the drawing steps. The Java steps call it by its fields' other
 * name, preferences; WordPlacementBlock calls the type PlacementData.
 */
class PointBuffer(@JvmField val values: FloatArray) {
    @JvmField val preferences = values
}

typealias PlacementData = PointBuffer
