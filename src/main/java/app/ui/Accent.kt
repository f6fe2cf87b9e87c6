package app.ui

/** The accent's colours: a finished day's fill (ink) and the tint of its icon over it. */
object Accent {
    val ink = AppTheme.ink
    val iconTint = AppTheme.surface
    /** An active cell's fill (ConnectorLines'). */
    val activeFill = AppTheme.accentVariant
}
