package app

/** Sizes the Java files of this package read as fields (Dp values, unboxed). */
object Sizes {
    /** A settings row's height. */
    @JvmField val rowSize = app.ui.Dimensions.rowHeight.value
}
