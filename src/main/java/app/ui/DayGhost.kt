/*
 * A Tag that carries one text; as a data class, its equality depends on that text.
 */
package app.ui

data class DayGhost(val text: String) : Tag
