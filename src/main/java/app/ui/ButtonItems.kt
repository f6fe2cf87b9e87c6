/*
 * Banner content holding a list of button items, printed by toString as Buttons(items=...).
 */
package app.ui

/** Набор кнопок. */
data class ButtonItems(
    val items: List<Any>,
) : BannerContent {
    override fun toString(): String = "Buttons(items=$items)"
}
