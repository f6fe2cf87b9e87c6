/*
 * Sizes and positions a day board inside BoxWithConstraints content, taking its dimensions from
 * the box constraints or, when fallback is off and a sheet's bounds are known, from those bounds.
 * A remembered MapController ties the handler and config to the state holders passed in, and both
 * the board drawing and the day action buttons read from it. With sheet bounds the board is
 * shifted by the negated sheet origin, and the action buttons are placed from that same offset
 * instead of by alignment.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import e1.*
import w0.f

class ChatScaffoldContent(
    private val useFallback: Boolean,
    private val config: DayUiState,
    private val handler: DayState,
    private val sheetState: MutableState<Bounds?>,
    private val scope: CoroutineScope,
    private val offsetState: MutableState<Any?>,
    private val sizeState: MutableState<Any?>,
    private val visibleState: MutableState<Boolean>,
    private val dragState: MutableState<Point2>,
    private val modifier: e1.h_2,
    private val showHeader: Boolean,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Forced to null in fallback mode, so the sheet's bounds count only when fallback is off.
        val sheetMetrics = sheetState.value.takeUnless { useFallback }
        // Only the last branch passes portraitSheet = true, for example when fallback is off and
        // no sheet bounds have been set yet.
        val layout = when {
            useFallback -> DayScaffold.computeLayout(
                scope.maxWidth.value,
                scope.maxHeight.value,
                config.width.f(),
                portraitSheet = false,
            )
            sheetMetrics != null -> DayScaffold.computeLayout(
                sheetMetrics.width,
                sheetMetrics.height,
                config.width.f(),
                portraitSheet = false,
            )
            else -> DayScaffold.computeLayout(
                scope.maxWidth.value,
                scope.maxHeight.value,
                config.width.f(),
                portraitSheet = true,
            )
        }
        val wide = layout.wide
        // Rebuilt whenever handler, config or wide changes; this.scope is the class's
        // CoroutineScope, not the BoxWithConstraintsScope parameter that shadows the name.
        val mapController = remember(handler, config, wide) {
            MapController(
                handler, config, this.scope, wide,
                StateUpdater2(offsetState, 1),
                StateUpdater2(sizeState, 2),
                IntStateCallback(visibleState, 24),
                SetStateContent(dragState, 2),
            )
        }
        // the content is shifted back by the sheet's position
        val panOffset = if (sheetMetrics != null) {
            // Example: a sheet at x = 40, y = 100 gives PanOffset(-40, -100).
            PanOffset(-sheetMetrics.x, -sheetMetrics.y)
        } else {
            PanOffset(0.0f, 0.0f)
        }
        // Keyed on panOffset, so a new offset provider is made only when the computed offset
        // changes.
        val contentOffset = remember(panOffset) { OffsetProvider(panOffset, 1) }
        // The offset applies first, then unbounded wrapContentSize lets the board take
        // layout.width and layout.height even beyond the box's constraints, centred in it.
        Box(
            modifier = Modifier
                .offset(contentOffset)
                .wrapContentSize(Alignment.Center, unbounded = true)
                .size(layout.width, layout.height),
            contentAlignment = Alignment.Center,
        ) {
            // Both the week header and the card receive the same controller and layout, so only
            // wide decides which one draws.
            if (wide) {
                DayScaffold.weekHeader(handler, config, mapController, layout, modifier)
            } else {
                DayScaffold.drawCard(handler, config, mapController, layout, modifier)
            }
            if (useFallback) {
                // The detail section appears only in fallback mode, which is also the mode where
                // no action buttons are drawn below.
                DayScaffold.renderDetailSection(handler, config, mapController, layout, showCode = showHeader)
            }
        }
        // Action buttons appear only outside fallback mode, and only while the board is not at its
        // smallest zoom.
        if (!useFallback && mapController.minZoom() != mapController.view.getStyle().scale) {
            val edgePadding = Modifier.padding(horizontal = 24.dp)
            // Without sheet bounds the buttons align to the box's bottom centre; with(scope) is
            // needed because align is a BoxScope modifier.
            if (sheetMetrics == null) {
                val selectedDay = mapController.selectedDay()
                // Each action is remembered per controller, so it is recreated whenever the
                // controller is rebuilt.
                val onFocus = remember(mapController, handler) { ControllerStateAction(mapController, handler, 0) }
                val onCycle = remember(mapController, config) { ControllerConfigAction(mapController, config, 3) }
                DayScaffold.dayActions(
                    day = selectedDay,
                    showTitle = !wide,
                    onFocus = onFocus,
                    onCycle = onCycle,
                    modifier = with(scope) { edgePadding.align(Alignment.BottomCenter) }.padding(bottom = 24.dp),
                )
            } else {
                val selectedDay = mapController.selectedDay()
                val onFocus = remember(mapController, handler) { ControllerStateAction(mapController, handler, 1) }
                val onCycle = remember(mapController, config) { ControllerConfigAction(mapController, config, 4) }
                // Placement comes from layout and panOffset, so it is recomputed whenever either
                // changes.
                val actionsOffset = remember(layout, panOffset) { LayoutOffsetProvider(26, layout, panOffset) }
                DayScaffold.dayActions(
                    day = selectedDay,
                    showTitle = !wide,
                    onFocus = onFocus,
                    onCycle = onCycle,
                    modifier = Modifier.offset(actionsOffset).then(edgePadding),
                )
            }
        }
    }
}
