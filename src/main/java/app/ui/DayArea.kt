/*
 * Holds one day's data: identifiers, date text, zone, origin, cards and links.
 */
package app.ui

data class Day(
    val id: String,
    val date: String,
    val short: String,
    val chatOf: String,
    val zone: DayZone,
    val origin: DayOrigin,
    val cards: List<DayCard>,
    val links: List<DayLink>,
)
