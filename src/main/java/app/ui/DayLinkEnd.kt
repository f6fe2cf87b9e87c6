/*
 * One end of a link: card, anchor side and optional position; the side-only constructor uses card
 * "rule" with no position.
 */
package app.ui

data class DayLinkEnd(
    val card: String,
    val side: AnchorSide,
    val at: Float?,
) {
    constructor(side: AnchorSide) : this("rule", side, null)
}
