package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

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

    /**
     * A field that opens a menu under it ([menuOffset] dp lower): [label] is the field's content, [options] the
     * menu's, each of its entries shown through [option]. The menu closes when [selected] changes or on a tap
     * outside it; [onExpandedChange] hears each opening and closing. [borderColor] packed (0: none).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun Dropdown(
        selected: Any?, onExpandedChange: Function1<*, *>, modifier: Modifier, menuOffset: Float, borderColor: Long,
        containerColor: Color, enabled: Boolean, label: ComposableLambda, option: ComposableLambda, options: ComposableLambda,
        composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            val expanded = remember { mutableStateOf(false) }
            val notify = onExpandedChange as (Boolean) -> Any?
            LaunchedEffect(selected) { if (expanded.value) { expanded.value = false; notify(false) } }
            val field = erased<@Composable () -> Unit>(label)
            val entry = erased<@Composable (Any?) -> Unit>(option)
            val menu = erased<@Composable (@Composable (Any?) -> Unit) -> Unit>(options)
            val shape = Shapes.rounded()
            Box(modifier) {
                Box(
                    Modifier.fillMaxWidth().border(Dimensions.borderWidth, Color(borderColor.toULong()), shape)
                        .background(containerColor, shape)
                        .clickable(enabled) { expanded.value = true; notify(true) }.padding(Dimensions.medium),
                ) { field() }
                DropdownMenu(expanded.value, { expanded.value = false; notify(false) }, offset = DpOffset(0.dp, menuOffset.dp)) {
                    menu(entry)
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /** A composable lambda is every FunctionN at once, which a checked cast to one function type refuses. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(value: Any?): T = value as T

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
