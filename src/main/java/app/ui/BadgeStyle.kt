package app.ui

object BadgeStyle {
    /** The circle behind the generic language icon: the "new" status background, as its tint is the "new" colour. */
    val fallback get() = AppTheme.paleSurface
}
