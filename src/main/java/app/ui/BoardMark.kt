package app.ui

/** A single decoration: a substring plus the emphasis styles to apply to it. */
data class BoardMark(
    val text: String,
    val bold: Boolean = false,
    val italic: Boolean = false,
    val struck: Boolean = false,
)
