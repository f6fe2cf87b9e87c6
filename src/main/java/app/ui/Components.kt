package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** ComponentsKt (ChipKt.kt's facade) under the name the Kotlin lambda groups call it by. */
object Components {
    @JvmStatic fun ActionButton(
        label: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, icon: ImageVector?, color: Long,
        fillWidth: Boolean, containerColor: Long, caption: String?, compact: Boolean, clickable: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = app.ui.actionButton(
        label, { onClick() }, modifier, enabled, icon, color, fillWidth, containerColor, caption, compact, clickable,
        composer, changed, default,
    )

    /** Modifier.clickableShape in its $default form: bit 1 of [default] leaves it enabled. */
    @JvmStatic fun pressable(modifier: Modifier, shape: Shape, enabled: Boolean, onClick: Function0<*>, default: Int) =
        modifier.clickableShape(shape, default and 2 != 0 || enabled) { onClick() }

    /** g0.h2's names for ActionButton, pressable and Modifiers.panelBackground. */
    fun actionButton(
        label: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, icon: ImageVector?, color: Long,
        fillWidth: Boolean, containerColor: Long, caption: String?, compact: Boolean, clickable: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = ActionButton(
        label, onClick, modifier, enabled, icon, color, fillWidth, containerColor, caption, compact, clickable, composer, changed, default,
    )

    fun clickableShape(modifier: Modifier, shape: Shape, enabled: Boolean, onClick: Function0<*>, default: Int) =
        pressable(modifier, shape, enabled, onClick, default)

    fun panelBackground(modifier: Modifier, radius: Dp, color: Long) = Modifiers.panelBackground(modifier, radius, color)

    /** A section's label: [label] in small text in the packed [color], drawn with the caller's composer (g0.h2). */
    fun sectionLabel(label: String, color: Long, composer: Composer, changed: Int) = t0.h0_2.a(
        label, null, color, TextSizes.small, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262122,
    )
}
