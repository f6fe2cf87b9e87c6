/*
 * Bundles a glyph, an optional label and a click callback together.
 */
package app.ui

class NavItem(val glyph: y1.f_2, val label: String?, val onClick: () -> Unit)
