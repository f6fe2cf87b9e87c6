package models

/** The paint that the map's points are drawn with (GraphState.model). */
typealias Model = androidx.compose.ui.graphics.Paint
