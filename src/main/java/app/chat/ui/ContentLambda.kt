package app.chat.ui

import app.draw.DrawModifiers
import app.graphics.Shapes
import app.layout.LayoutChild
import app.layout.LayoutScope
import app.modifier.EmptyModifier
import app.modifier.UiModifier
import app.paint.Backgrounds
import app.runtime.RememberMarker
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.selection.SelectionColors
import app.selection.SelectionLocals
import app.shared.PlaceAction
import app.sizing.Paddings
import app.sizing.SizeModifiers
import app.sizing.Spacers
import app.style.BackgroundSpec
import app.style.Spacing
import app.ui.AlignmentPlacementLambda
import app.ui.AppTheme
import app.ui.ChatComponents
import app.ui.ChatNotices
import app.ui.Dimensions
import app.ui.I18n
import app.ui.Icons
import app.ui.StatusComponents
import app.unit.LayoutConstraints

        /** Several three-argument lambdas sharing one class; [tag] selects the body. */
        class ContentLambda(val tag: Int) : (Any?, Any?, Any?) -> Any? {

            /**
             * Each tag casts its arguments to a fixed set of types, so a caller using the wrong
             * tag fails with a ClassCastException, not a silent no-op.
             */
            @Suppress("UNCHECKED_CAST")
            override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (tag) {
                0 -> {
                    val modifier = p0 as UiModifier
                    val composer = p1 as UiComposerImpl
                    composer.startGroup(-2126899193)
                    val handleColor =
                        (composer.consume(SelectionLocals.colors) as SelectionColors).handleColor
                    val changed = composer.changed(handleColor)
                    var painter = composer.rememberedValue()
                    // The painter is rebuilt only when the handle colour changes or nothing is
                    // remembered yet. Otherwise the cached draw lambda is reused across
                    // recompositions.
                    if (changed || painter === RememberMarker.EMPTY) {
                        painter = CursorPainter(handleColor, 0)
                        composer.updateRememberedValue(painter)
                    }
                    val result = modifier.then(
                        DrawModifiers.drawWithCache(EmptyModifier.instance, painter as (Any?) -> Any?)
                    )
                    // Closes the group opened by startGroup above. Returning before this line
                    // would leave the composer's groups unbalanced.
                    composer.end(false)
                    result
                }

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
