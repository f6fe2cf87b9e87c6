package app.ui

/** A point of the word space (x, y, z); the comparators order points by CallbackServer.sortKey. */
class BarSegment(val first: Float, val second: Float, val third: Float)
