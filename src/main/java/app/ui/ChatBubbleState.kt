/*
 * Holds an icon value together with optional title, subtitle and caption strings.
 */
package app.ui

class IconEntry(
    val title: String?,
    val icon: y1.f_2,
    val subtitle: String?,
    val caption: String?
)
