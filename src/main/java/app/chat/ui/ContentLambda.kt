/*
 * For tag 0, the incoming modifier is extended with a cached draw step that paints a selection
 * handle in the current selection handle color. The painter is a CursorPainter stored in the
 * composer's remembered slot, so later recompositions reuse the same painter instance. It is
 * rebuilt only when the handle color changes.
 */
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

            @Suppress("UNCHECKED_CAST")
            override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (tag) {
                0 -> {
                    val modifier = p0 as UiModifier
                    val composer = p1 as UiComposerImpl
                    // This group is closed by end(false) below. The key must stay constant so that
                    // the remembered painter is found in the same slot on every recomposition.
                    composer.startGroup(-2126899193)
                    val handleColor =
                        (composer.consume(SelectionLocals.colors) as SelectionColors).handleColor
                    val changed = composer.changed(handleColor)
                    var painter = composer.rememberedValue()
                    // A new painter is needed on first composition, when the slot still holds the
                    // empty marker, or when the color differs from the last composition. Otherwise
                    // the stored painter is reused as is.
                    if (changed || painter === RememberMarker.EMPTY) {
                        painter = CursorPainter(handleColor, 0)
                        composer.updateRememberedValue(painter)
                    }
                    val result = modifier.then(
                        DrawModifiers.drawWithCache(EmptyModifier.instance, painter as (Any?) -> Any?)
                    )
                    composer.end(false)
                    result
                }
                else -> error("Unknown tag: $tag")
            }
        }
