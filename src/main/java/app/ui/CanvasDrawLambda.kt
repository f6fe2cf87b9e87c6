/*
 * One function object holds three Compose callbacks, selected by caseIndex. Case 0 draws each
 * section's cubic curve on the paper. Case 1 turns a node's layout position into a clamped bottom
 * offset in Dp and writes it to a state. Any other index writes the node's bounds in root
 * coordinates to a state. captured, extra and the argument are cast to whatever the chosen case
 * needs, so a mismatched pairing fails with a ClassCastException when called. enabled means
 * something different in each case.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Drawing and layout callbacks, chosen by [caseIndex]. */
internal class CanvasDrawLambda(
    private val caseIndex: Int,
    private val captured: Any,
    private val extra: Any,
    private val enabled: Boolean
) : (Any?) -> Any {

    /**
     * Builds the case 1 layout callback from the density and the state it writes.
     */
    constructor(enabled: Boolean, density: Density, state: MutableState<Dp>) : this(1, density, state, enabled)

    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val sectionPaths = captured as List<*>
                val paperTop = extra as PaperOrigin
                val scope = p1 as DrawScope

                sectionPaths.forEach { entry ->
                    val (section, path) = entry as Pair<Section, SectionCurve>
                    // When not enabled, Word sections are skipped and only the other kinds are
                    // drawn.
                    if (section.kind == SectionKind.Word && !enabled) return@forEach

                    with(scope) {
                        val drawPath = Path().apply {
                            // Points are shifted by the paper origin so they are relative to the
                            // paper's top-left. A start x of 40dp with an origin x of 16dp lands
                            // at 24dp.
                            moveTo(
                                (path.startX - paperTop.x).toPx(),
                                (path.startY - paperTop.y).toPx()
                            )
                            cubicTo(
                                (path.control1X - paperTop.x).toPx(),
                                (path.control1Y - paperTop.y).toPx(),
                                (path.control2X - paperTop.x).toPx(),
                                (path.control2Y - paperTop.y).toPx(),
                                (path.endX - paperTop.x).toPx(),
                                (path.endY - paperTop.y).toPx()
                            )
                        }

                        val strokeWidth =
                            if (section.kind == SectionKind.Word) WordLineStyle.strokeWidth else DimensionConstants.strokeWidth

                        // Ordinal 0 gives dashes three quarters of the spacing long with gaps of
                        // one spacing. Ordinal 1 is solid. Ordinal 2 gives dots half a stroke
                        // width long, separated by that length plus the spacing. Any other ordinal
                        // throws.
                        val dashEffect: FloatArray? = when (section.kind.ordinal) {
                            0 -> floatArrayOf(
                                DimensionConstants.spacing.toPx() * 0.75f,
                                DimensionConstants.spacing.toPx()
                            )
                            1 -> null
                            2 -> floatArrayOf(
                                DimensionConstants.strokeWidth.toPx() / 2f,
                                DimensionConstants.strokeWidth.toPx() / 2f + DimensionConstants.spacing.toPx()
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }

                        val strokeColor = if (section.kind == SectionKind.Word) {
                            ThemeValues.lineColor()
                        } else {
                            // Non-Word kinds use the line colour at 32% opacity.
                            ThemeValues.lineColor().copy(alpha = 0.32f)
                        }

                        val pathEffect = dashEffect?.let { PathEffect.dashPathEffect(it) }

                        drawPath(
                            path = drawPath,
                            color = strokeColor,
                            style = Stroke(
                                width = strokeWidth.toPx(),
                                cap = StrokeCap.Round,
                                pathEffect = pathEffect
                            )
                        )
                    }
                }

                return Unit
            }
            1 -> {
                val density = captured as Density
                val state = extra as MutableState<Dp>
                val measurement = p1 as LayoutCoordinates
                if (enabled) {
                    // This is the node's bottom edge in root pixels, found from its root-relative
                    // top plus its height.
                    val measuredBottom = measurement.localToRoot(Offset.Zero).y + measurement.size.height
                    val innerPadding = with(density) {
                        (ThemeValues.barHeight + DimensionConstants.padding).roundToPx()
                    }
                    // The limit leaves room for the bar height and padding. If that room exceeds
                    // the root height, the limit becomes 0 instead of going negative.
                    val maxBottom = measurement.findRootCoordinates().size.height - innerPadding
                    val target = with(density) {
                        // A bottom at 900px with an 800px limit yields 800px, which is then
                        // converted to Dp with the given density.
                        measuredBottom.coerceIn(0f, if (maxBottom < 0) 0f else maxBottom.toFloat()).toDp()
                    }
                    state.value = target
                }
                return Unit
            }
            else -> {
                val navState = captured as ScreenState
                val state = extra as MutableState<Rect>
                val measurement = p1 as LayoutCoordinates
                // Bounds update on every screen except Board, and on Board only when enabled.
                if (navState.currentScreen() != Screen.Board || enabled) {
                    // With clipBounds true, the box is clipped by the node's ancestors.
                    state.value = measurement.findRootCoordinates().localBoundingBoxOf(measurement, true)
                }
                return Unit
            }
        }
    }
}

/** Where the paper's top-left corner sits in the space its curves were recorded in. */
data class PaperOrigin(val x: Dp, val y: Dp)

/** A section's line on the paper: its start, two control points and end. */
data class SectionCurve(
    val startX: Dp, val startY: Dp, val control1X: Dp, val control1Y: Dp,
    val control2X: Dp, val control2Y: Dp, val endX: Dp, val endY: Dp,
)

/** A section of the paper is a day's link, drawn by its kind. */
typealias Section = DayLink
typealias SectionKind = LinkKind

object WordLineStyle {
    val strokeWidth = 3.dp
}
