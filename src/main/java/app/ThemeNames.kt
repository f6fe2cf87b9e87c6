package app

// Names in this package for the sizes in app.ui.

typealias Dimensions = app.ui.Dimensions
typealias ChipDimens = app.ui.ChipDimens
typealias FontSizes = app.ui.TextSizes

/** The corner radii g0.h2's word rows and tag chips take. */
object Surfaces {
    val panel = app.ui.Corners.card
    val chipRadius = app.ui.Corners.chip
}

/** A tag chip's label size (g0.h2). */
object ChipText {
    val fontSize = app.ui.TextSizes.small
}

// Java files of this package name these; each hands on to app.ui.

object Spacing {
    @JvmStatic @get:JvmName("getSmall") val small = app.ui.Spacing.small
    @JvmStatic @get:JvmName("getMedium") val medium = app.ui.Spacing.medium
    @JvmStatic @get:JvmName("getLarge") val large = app.ui.Spacing.large
}

object AppIcons {
    @JvmField val signOut = app.ui.AppIcons.signOut
}

object TextStyles {
    @JvmStatic @get:JvmName("getBody") val body = app.ui.TextSizes.body
}

/** A cloud's corner radius, in dp (SignOutRowContent). */
object Metrics {
    @JvmField val base = app.ui.Corners.large.value
}

object Arrangements {
    @JvmField val spaced = app.ui.AppTheme.rowSpacing
}
