/*
 * Holds one link between two anchors; every field except the endpoints has a default, so callers
 * set only what differs.
 */
package app.ui

data class DayLink(
    val from: Anchor,
    val to: Anchor,
    val kind: LinkKind = LinkKind.Word,
    val label: String = "",
    val bend: Float = 0.5f,
    val labelAt: Float = 0.5f,
    val lift: Float = 0f,
    val c1: LinkPoint? = null,
    val c2: LinkPoint? = null,
    val spot: LinkPoint? = null,
)
