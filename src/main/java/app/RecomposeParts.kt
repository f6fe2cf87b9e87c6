package app

// What ScreenRecompose and ChartRecompose pass on that no other file defines.

class ScreenSettings

class ScreenExtras

/** The colour a day's chart line is drawn in (AnswerViews.DayChart). */
class Tint(val color: androidx.compose.ui.graphics.Color)

/** Where a day's chart line heads, in the day's own coordinates (AnswerViews.DayChart). */
class ChartPoint(val x: Float, val y: Float)
