package app.ui

import androidx.compose.ui.unit.DpOffset

/** A tile's size (AppTheme.tileSize, square), packed as WordPlacementBlock reads it. */
object TileMetrics {
    val size = DpOffset(AppTheme.tileSize, AppTheme.tileSize).packedValue
}
