/*
 * Rectangle held as four integer edges: left, top, right, bottom.
 */
package app.rive.semantics

data class AndroidAccessibilityBounds(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
