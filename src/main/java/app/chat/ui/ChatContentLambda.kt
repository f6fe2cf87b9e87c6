@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.Composer as UiComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable as LayoutChild
import androidx.compose.ui.layout.MeasureScope as LayoutScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints as LayoutConstraints
import androidx.compose.ui.unit.Dp
import app.style.Spacing
import app.ui.AlignmentPlacementLambda
import app.ui.AppTheme
import app.ui.ChatComponents
import app.ui.ChatNotices
import app.ui.Dimensions
import app.ui.I18n
import app.ui.Icons
import app.ui.StatusComponents
import j2.layout

/** The chat's three-argument lambdas (ContentLambda's app tags, moved here); [tag] selects the body. */
class ChatContentLambda(val tag: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Each tag casts its arguments to a fixed set of types, so a caller using the wrong
     * tag fails with a ClassCastException, not a silent no-op.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (tag) {
        1 -> {
            val content = p0 as (Any?, Any?) -> Any?
            val composer = p1 as UiComposerImpl
            var flags = p2 as Int
            // A zero in bits 1-2 means the caller did not say whether content changed, so
            // it is checked here. Bit value 4 means changed and 2 means unchanged.
            if ((flags and 6) == 0) {
                flags = flags or if (composer.changedInstance(content)) 4 else 2
            }
            // Bit 0 forces execution. Skipping is allowed only when the masked flags equal
            // 18, meaning unchanged and without the force bits.
            if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                // Only the bits in mask 0xe are passed on to content, so the caller's own
                // bit 0 does not reach it.
                content(composer, flags and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            val scope = p0 as LayoutScope
            val measurable = p1 as LayoutChild
            val constraints = p2 as LayoutConstraints
            // minHeight is dropped to 0 so the child can be shorter than the slot. The
            // layout still takes the full maxHeight.
            val placeable = measurable.measure(constraints.copy(minHeight = 0))
            scope.layout(
                constraints.maxWidth,
                constraints.maxHeight,
                emptyMap(),
                PlaceAction(13, placeable, constraints)
            )
        }

        3 -> {
            val padding = Dimensions.screenPadding
            val scope = p0 as LayoutScope
            val measurable = p1 as LayoutChild
            val constraints = p2 as LayoutConstraints
            // With a 16px inset, a 300px slot measures the child at 332px wide but reports
            // 300. The child is then placed at x = 16.
            val inset = scope.roundToPx(padding)
            // widen the child by the inset on both sides
            val doubled = inset * 2
            val placeable = measurable.measure(
                constraints.copy(
                    minWidth = constraints.minWidth + doubled,
                    maxWidth = doubled + constraints.maxWidth
                )
            )
            scope.layout(
                constraints.maxWidth,
                placeable.height,
                emptyMap(),
                AlignmentPlacementLambda(inset, 0, placeable)
            )
        }

        4 -> {
            ChatComponents.iconLabel(
                Icons.assistant, I18n.text("ai_now"), AppTheme.labelStyle, p1 as UiComposer, 390, 0
            )
            Unit
        }

        5 -> {
            ChatNotices.notice(0, I18n.text("chat_copied"), null, p1 as UiComposer)
            Unit
        }

        6 -> {
            StatusComponents.statusText(
                48,
                0,
                I18n.text("llm_waking"),
                SizeModifiers.fillWidth(EmptyModifier.instance, 1.0f),
                p1 as UiComposer
            )
            Unit
        }

        7 -> {
            val composer = p1 as UiComposerImpl
            val flags = p2 as Int
            if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }

        8 -> {
            val padding = Dimensions.screenPadding
            val scope = p0 as LayoutScope
            val measurable = p1 as LayoutChild
            val constraints = p2 as LayoutConstraints
            // The inset is already doubled here, unlike tag 3, and is passed doubled to
            // the placement together with mode 2.
            val inset = scope.roundToPx(padding) * 2
            val placeable = measurable.measure(
                constraints.copy(
                    minWidth = constraints.minWidth + inset,
                    maxWidth = constraints.maxWidth + inset
                )
            )
            scope.layout(
                constraints.maxWidth,
                placeable.height,
                emptyMap(),
                AlignmentPlacementLambda(inset, 2, placeable)
            )
        }

        else -> {
            val item = p0 as BackgroundSpec
            val composer = p1 as UiComposerImpl
            var flags = p2 as Int
            // This uses the same changed-bit negotiation as tag 1, but compares the item
            // by value instead of by instance.
            if ((flags and 6) == 0) {
                flags = flags or if (composer.changedValue(item)) 4 else 2
            }
            if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                val modifier = SizeModifiers.height(
                    SizeModifiers.fillWidth(
                        Paddings.padding(EmptyModifier.instance, vertical = Spacing.dividerPadding),
                        1.0f
                    ),
                    Spacing.dividerHeight
                )
                // The spacer has no content, so the divider is just the brush drawn over
                // the padded, full-width, fixed-height box.
                Spacers.spacer(Backgrounds.background(item.brush, modifier, Shapes.rectangle), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}

/** A divider's look: the brush it is drawn with. */
class BackgroundSpec(val brush: Brush)

/** Places [placeable] at the layout's top-left corner (kind 13: a child measured within [constraints]). */
private class PlaceAction(private val kind: Int, private val placeable: Placeable, private val constraints: LayoutConstraints) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        with(scope as Placeable.PlacementScope) { placeable.place(0, 0) }
        return Unit
    }
}

// Compose's modifiers and Spacer under the names the lambdas call them by.
private object EmptyModifier {
    val instance: Modifier = Modifier
}

private object SizeModifiers {
    fun fillWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)

    fun height(modifier: Modifier, height: Dp) = modifier.height(height)
}

private object Paddings {
    fun padding(modifier: Modifier, vertical: Dp) = modifier.padding(vertical = vertical)
}

private object Backgrounds {
    fun background(brush: Brush, modifier: Modifier, shape: Shape) = modifier.background(brush, shape)
}

private object Shapes {
    val rectangle = RectangleShape
}

private object Spacers {
    fun spacer(modifier: Modifier, composer: UiComposer, changed: Int) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as (UiComposer, Int) -> Unit)(composer, changed)
    }
}

private fun UiComposer.changedValue(value: Any?) = changed(value)

private fun LayoutScope.roundToPx(value: Dp) = value.roundToPx()
