/*
 * Shared Compose building blocks for the app's screens. It provides shadows and sizing specs,
 * modifiers for edge fades, blur, raised surfaces and clipped tap targets, and composables for
 * buttons, chips, dialogs, sheets, progress rows and cards. The active LabelTitleSpec reaches
 * components through the slotHolder composition local, with dimensionsDefault as the fallback when
 * no provider sets one. Components read padding, text weights and stroke width from that spec, and
 * scaledIcon re-strokes an icon whenever the spec's stroke width differs from the default one.
 * Dialogs size themselves with rememberSheetHeight and the inset locals. optionsDialog drives its
 * opening and closing from a single Animatable, and launchOnce lets the closing run only once;
 * animatedKeyedItem records where each list item sits and morphs the tapped one into a full card.
 */
@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.ui

import app.ui.DayScaffold.Companion.withStrokeWidth
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lighter drop shadow at 7% ink, used by cloud. It has the same radius and downward offset as
 * secondaryOutline below, which differs only in its 12% alpha and is used by near.
 */
val primaryOutline = Shadow(
    radius = DimensionConstants.large * 0.866f,
    color = AppTheme.inkColor.copy(alpha = 0.07f),
    offset = DpOffset(0.dp, DimensionConstants.extraSmall * 1.5f),
)

val secondaryOutline = Shadow(
    radius = DimensionConstants.large * 0.866f,
    color = AppTheme.inkColor.copy(alpha = 0.12f),
    offset = DpOffset(0.dp, DimensionConstants.extraSmall * 1.5f),
)

/**
 * Fallback spec that slotHolder supplies when no provider overrides it. scaledIcon compares the
 * current stroke width against this spec's stroke width to decide whether icons need re-stroking.
 */
val dimensionsDefault = LabelTitleSpec(
    AppTheme.spacingSmall,
    AppTheme.iconSize,
    AppTheme.spacingSmall * 0.75f,
    DimensionConstants.medium,
    FontWeight.Medium,
    FontWeight.SemiBold,
    2f,
)

/**
 * Differs from dimensionsCompact only in its first and third sizes. Like compact, it uses
 * Normal/Medium weights and 1.5 as its last value, where the default uses Medium/SemiBold and 2.
 */
val dimensionsMedium = LabelTitleSpec(
    DimensionConstants.extraLarge + DimensionConstants.medium,
    DimensionConstants.large + DimensionConstants.extraSmall,
    DimensionConstants.extraLarge,
    DimensionConstants.small,
    FontWeight.Normal,
    FontWeight.Medium,
    1.5f,
)

val dimensionsCompact = LabelTitleSpec(
    DimensionConstants.extraLarge * 1.25f,
    DimensionConstants.large + DimensionConstants.extraSmall,
    DimensionConstants.extraLarge * 1.25f,
    DimensionConstants.small,
    FontWeight.Normal,
    FontWeight.Medium,
    1.5f,
)

/**
 * A static local, so providing a different spec recomposes the whole subtree under the provider,
 * not only the composables that read it. That cost is acceptable only for a value that changes
 * rarely.
 */
val slotHolder = staticCompositionLocalOf { dimensionsDefault }

/**
 * Edge fade for lazy lists. The offscreen compositing layer is required so the DstIn mask in
 * drawEdgeFade multiplies only this node's own pixels; without it the mask would also erase
 * whatever is drawn behind the list.
 */
fun Modifier.fadeEdges(
    scroll: LazyListState,
    start: Dp = DimensionConstants.extraLarge,
    end: Dp = start,
    horizontal: Boolean = false,
): Modifier =
    graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            drawContent()
            // A lazy list exposes no absolute scroll distance. Once the first item has left the
            // viewport, the start distance is treated as unlimited, and drawEdgeFade clamps it to
            // the full fade length. Example: index 0 with offset 10 px and a 40 px fade gives a 10
            // px ramp; index 2 gives the full 40 px.
            val before = if (scroll.firstVisibleItemIndex > 0) Int.MAX_VALUE else scroll.firstVisibleItemScrollOffset
            // Only whether more content follows is known, so the end fade is either full length or
            // absent.
            val after = if (scroll.canScrollForward) Int.MAX_VALUE else 0
            drawEdgeFade(before, after, start.toPx(), end.toPx(), horizontal)
        }

fun Modifier.fadeEdges(
    scroll: ScrollState,
    length: Dp = DimensionConstants.extraLarge,
    horizontal: Boolean = false,
): Modifier =
    graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            drawContent()
            // ScrollState gives exact distances: value is how far the content has scrolled from
            // its start, and maxValue - value is how much remains before the end. Each fade
            // therefore grows with scrolling until it reaches its length, and the end fade shrinks
            // to nothing at the bottom.
            drawEdgeFade(scroll.value, scroll.maxValue - scroll.value, length.toPx(), length.toPx(), horizontal)
        }

/** A lazy row's fadeEdges as R8 left its defaults call ([mask] 6: both fades at their default length). */
fun listModifier(modifier: Modifier, scroll: LazyListState, mask: Int): Modifier = modifier.fadeEdges(scroll, horizontal = true)

/** A card's tile (CardItem): its label, with its items' count as the badge; [description] is what a screen reader says. */
@Composable
internal fun labeledButton(label: String?, description: String?, items: List<*>?, onClick: () -> Unit, modifier: Modifier) =
    labeledButton(label.orEmpty(), false, modifier.semantics { contentDescription = description.orEmpty() }, items?.size?.toString().orEmpty(), onClick)

/**
 * Masks the drawn content so it fades out towards an edge that still has content scrolled past it.
 */
fun ContentDrawScope.drawEdgeFade(
    startScroll: Int,
    endScroll: Int,
    startFade: Float,
    endFade: Float,
    horizontal: Boolean,
) {
    // The gradient runs along the scroll axis, so stop fractions are computed against that axis's
    // size.
    val extent = if (horizontal) size.width else size.height
    // Each fade length is clamped to the distance already scrolled and converted to a fraction of
    // the extent. Example: height 400 px, fade 40 px and 10 px scrolled give startStop 0.025; 200
    // px scrolled clamps to 40 px and gives 0.1. A negative scroll clamps to 0.
    val startStop = startScroll.toFloat().coerceIn(0f, startFade) / extent
    val endStop = endScroll.toFloat().coerceIn(0f, endFade) / extent
    // Opaque black keeps content and transparent hides it. An edge with nothing scrolled past it
    // keeps alpha 1 at its outer stop, so no fade appears on that side.
    val stops = arrayOf(
        0f to Color.Black.copy(alpha = if (startStop > 0f) 0f else 1f),
        startStop to Color.Black,
        1f - endStop to Color.Black,
        1f to Color.Black.copy(alpha = if (endStop > 0f) 0f else 1f),
    )
    // DstIn keeps the already drawn content only where the mask is opaque, scaling its alpha by
    // the gradient's alpha. For this reason drawContent must run before this call.
    drawRect(
        brush = if (horizontal) Brush.horizontalGradient(*stops) else Brush.verticalGradient(*stops),
        blendMode = BlendMode.DstIn,
    )
}

/**
 * Animates the blur radius between 0 and the large dimension over 240 ms, so toggling enabled
 * eases the blur in and out instead of snapping.
 */
@Composable
fun Modifier.blurWhen(enabled: Boolean): Modifier =
    blur(animateDpAsState(if (enabled) DimensionConstants.large else 0.dp, tween(240)).value)

/**
 * Convenience overload that turns a corner radius into a rounded shape.
 */
fun Modifier.near(radius: Dp, color: Color): Modifier = near(color, RoundedCornerShape(radius))

/**
 * The shadow is applied before the clip so it is drawn outside the shape. Only the background that
 * follows is cut to the shape; clipping first would also cut off the shadow.
 */
fun Modifier.near(color: Color, shape: Shape): Modifier =
    dropShadow(shape, secondaryOutline)
        .clip(shape)
        .background(color)

/**
 * Same layering as near, but with the lighter primaryOutline, large corners and the cloud color by
 * default.
 */
fun Modifier.cloud(radius: Dp = Corners.large, color: Color = AppTheme.cloudColor): Modifier {
    val shape = RoundedCornerShape(radius)
    return dropShadow(shape, primaryOutline)
        .clip(RoundedCornerShape(radius))
        .background(color)
}

@Composable
fun rememberSheetHeight(): Modifier {
    // Sheets take half the available height in compact mode and all of it otherwise. The fraction
    // is animated, so flipping the mode slides the sheet between the two heights rather than
    // jumping.
    val fraction by animateFloatAsState(if (CompactMode.isActive()) 0.5f else 1f, Motion.defaultSpec())
    return Modifier.fillMaxWidth().fillMaxHeight(fraction)
}

/**
 * composed gives each use site its own remembered interaction source. Clipping before
 * combinedClickable keeps both the ripple and the touch bounds inside the shape; with enabled
 * false, clicks and long clicks are ignored.
 */
private fun Modifier.pressableShape(
    onLongClick: (() -> Unit)?,
    onClick: () -> Unit,
    shape: Shape,
    enabled: Boolean,
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clip(shape).combinedClickable(
        interactionSource = interactionSource,
        indication = ripple(),
        enabled = enabled,
        onLongClick = onLongClick,
        onClick = onClick,
    )
}

/**
 * Plain tap target: pressableShape is given no long-click handler.
 */
fun Modifier.clickableShape(shape: Shape = CircleShape, enabled: Boolean = true, onClick: () -> Unit): Modifier =
    pressableShape(null, onClick, shape, enabled)

/**
 * Always enabled; both the tap and the long press handlers are required.
 */
fun Modifier.combinedClickable(onClick: () -> Unit, onLongClick: () -> Unit, shape: Shape = CircleShape): Modifier =
    pressableShape(onLongClick, onClick, shape, true)

/**
 * Re-strokes the icon when the current spec uses a different stroke width than the default one.
 */
@Composable
fun scaledIcon(icon: ImageVector): ImageVector {
    // Reading the local makes this composable recompose when a different spec is provided.
    val strokeWidth = slotHolder.current.strokeWidth
    // Keyed on both the icon and the width, so a re-stroked vector is built only when either
    // changes. With the default width the original icon is returned unchanged.
    return remember(icon, strokeWidth) {
        if (strokeWidth != dimensionsDefault.strokeWidth) withStrokeWidth(icon, strokeWidth) else icon
    }
}

@Composable
@JvmName("glyphButton")
fun glyphButton(
    glyph: ImageVector,
    label: String?,
    onClick: () -> Unit,
    color: Color = AppTheme.accentColor(),
    enabled: Boolean = true,
    size: Dp = AppTheme.spacingSmall,
    onLongClick: (() -> Unit)? = null,
) {
    // The icon takes half the button's size. A corner radius of half the size turns the cloud
    // surface into a circle.
    val half = size / 2
    Box(
        Modifier
            .size(size)
            .pressableShape(onLongClick, onClick, CircleShape, enabled)
            .cloud(radius = half),
        contentAlignment = Alignment.Center,
    ) {
        // Disabled state is shown only by dimming the tint to 35%. Taps are blocked by the enabled
        // flag already passed to pressableShape.
        Icon(glyph, label, Modifier.size(half), tint = color.copy(alpha = if (enabled) 1f else 0.35f))
    }
}

@Composable
fun iconMenu(
    icon: ImageVector,
    label: String?,
    options: List<OptionItem>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
) {
    // The spec supplies both the row's inner padding and the headline weight.
    val spec = slotHolder.current
    Row(
        modifier
            .fillMaxWidth()
            .clickableShape(RoundedCornerShape(Corners.small), onClick = onClick)
            .clip(RoundedCornerShape(Corners.small))
            .background(AppTheme.surfaceColor)
            .padding(spec.contentPadding),
        horizontalArrangement = AppTheme.rowSpacing,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        iconLabel(icon, label)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(DimensionConstants.extraSmall)) {
            // The first option is the headline: full ink, label size, the spec's title weight and
            // up to two lines. Later options use the secondary ink, light weight and a single
            // line.
            options.forEachIndexed { index, option ->
                val color = if (index == 0) AppTheme.inkColor else AppTheme.secondaryInk
                Row(
                    horizontalArrangement = Arrangement.spacedBy(DimensionConstants.small),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BadgeText(option.mark)
                    // weight with fill false lets a long title shrink and ellipsize, leaving room
                    // for the trailing icon, without stretching a short title across the row.
                    Text(
                        option.title,
                        Modifier.weight(1f, fill = false),
                        color = color,
                        fontSize = if (index == 0) TextSizes.label else TextSizes.body,
                        fontWeight = if (index == 0) spec.titleWeight else FontWeight.Light,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (index == 0) 2 else 1,
                    )
                    val optionIcon = option.icon
                    if (optionIcon != null) {
                        // Trailing icons are re-stroked to match the current spec and tinted like
                        // their text.
                        Icon(scaledIcon(optionIcon), null, Modifier.size(DimensionConstants.large), tint = color)
                    }
                }
            }
        }
        // When a title is given, a check badge in the hint color is added at the row's end.
        if (title != null) {
            iconLabel(AppIcons.check, title, AppTheme.hintColor)
        }
    }
}

@Composable
fun labeledButton(
    label: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    onClick: () -> Unit,
) {
    // Selection changes the text color, the pill background, and whether a trailing check mark is
    // shown.
    val textColor = if (selected) AppTheme.accentColor() else AppTheme.secondaryInk
    Row(
        modifier
            .clickableShape(CircleShape, onClick = onClick)
            .clip(CircleShape)
            .background(if (selected) AppTheme.accentContainerColor() else AppTheme.surfaceColor)
            .padding(horizontal = DimensionConstants.medium, vertical = DimensionConstants.small),
        horizontalArrangement = Arrangement.spacedBy(DimensionConstants.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The subtitle is rendered by BadgeText ahead of the label; the tile wrapper above passes
        // its items' count here.
        BadgeText(subtitle)
        Text(
            label,
            color = textColor,
            fontSize = TextSizes.body,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (selected) {
            Icon(AppIcons.check, null, Modifier.size(DimensionConstants.medium), tint = AppTheme.accentColor())
        }
    }
}

@Composable
fun optionsDialog(title: String, options: List<Triple<String, ImageVector, () -> Unit>>, onDismiss: () -> Unit) {
    // This single Animatable drives both the scrim fade and the card scale. It goes from 0 to 1 on
    // entry, and launchOnce plays it back to 0 before dismissing or running an action.
    val progress = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // Damping ratio 1 is critically damped, so the scale settles at 1 without overshooting.
    val spec = spring<Float>(dampingRatio = 1f, stiffness = 1500f)
    // Set by launchOnce on the first close request and never reset, so later taps during the
    // closing animation are ignored.
    val closing = remember { mutableStateOf(false) }
    // The Unit key runs the opening animation once, when the dialog enters composition.
    LaunchedEffect(Unit) {
        progress.animateTo(1f, spec)
    }
    val sheetInteraction = remember { MutableInteractionSource() }
    Box(
        Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = progress.value }
            .background(Color.Black.copy(alpha = 0.35f))
            .clickable(remember { MutableInteractionSource() }, indication = null) {
                // Tapping the scrim closes through the same guarded path as the option buttons, so
                // onDismiss cannot run twice or race with an action.
                launchOnce(scope, closing, progress, spec, onDismiss)
            },
        contentAlignment = Alignment.Center,
    ) {
        // The empty clickable with no indication consumes taps on the card, so they do not reach
        // the scrim's dismiss handler.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.screenPadding)
                .graphicsLayer {
                    // The card grows from 90% to full size as progress goes from 0 to 1; for
                    // example, at 0.5 the scale is 0.95.
                    val scale = 0.9f + 0.1f * progress.value
                    scaleX = scale
                    scaleY = scale
                }
                .near(Corners.large, Color.White)
                .clickable(sheetInteraction, indication = null) {}
                .padding(DimensionConstants.large),
            verticalArrangement = Arrangement.spacedBy(DimensionConstants.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                title,
                Modifier.padding(top = DimensionConstants.small),
                color = AppTheme.inkColor,
                fontSize = TextSizes.title,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            Row(horizontalArrangement = AppTheme.rowSpacing, verticalAlignment = Alignment.Top) {
                // Each option gets an equal share of the row's width. Its action runs only after
                // the closing animation has finished.
                options.forEach { (label, icon, action) ->
                    actionButton(
                        label,
                        onClick = { launchOnce(scope, closing, progress, spec, action) },
                        modifier = Modifier.weight(1f),
                        icon = icon,
                    )
                }
            }
        }
    }
}

/**
 * Plays the closing animation a single time and then runs [block].
 */
fun launchOnce(
    scope: CoroutineScope,
    started: MutableState<Boolean>,
    progress: Animatable<Float, AnimationVector1D>,
    spec: SpringSpec<Float>,
    block: () -> Unit,
) {
    // The flag is checked and set synchronously before the launch, so a second call, even in the
    // same frame, returns here.
    if (started.value) {
        return
    }
    started.value = true
    scope.launch {
        // block runs only after animateTo returns. If the scope is cancelled first, for example
        // because the dialog left composition, animateTo throws cancellation and block is skipped.
        progress.animateTo(0f, spec)
        block()
    }
}

@Composable
fun summaryRow(
    first: Pair<String, Int>,
    correct: Int,
    errors: Int,
    last: Pair<String, Int>,
    modifier: Modifier = Modifier,
) {
    // Always four cells: the caller's first pair, the correct count and the error count colored
    // from resultColors under the keys true and false, then the last pair. getValue throws if
    // either key is absent.
    val stats = listOf(
        Triple(first.first, first.second, AppTheme.inkColor),
        Triple(Strings.text("right"), correct, AppTheme.resultColors.getValue(true)),
        Triple(Strings.text("errors"), errors, AppTheme.resultColors.getValue(false)),
        Triple(last.first, last.second, AppTheme.inkColor),
    )
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    paddedContainer(modifier) {
        val labelStyle = TextStyle(fontSize = TextSizes.small)
        // Every cell is as wide as the widest label measured in the small style. With
        // SpaceBetween, the columns therefore get equal widths whatever their labels say; only
        // labels are measured, not the value texts.
        val cellWidth = with(density) {
            stats.maxOf { textMeasurer.measure(it.first, labelStyle).size.width }.toDp()
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            stats.forEach { (label, value, color) ->
                Column(Modifier.width(cellWidth), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        value.toString(),
                        color = color,
                        fontSize = TextSizes.title,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(label, color = AppTheme.secondaryInk, fontSize = TextSizes.small, maxLines = 1)
                }
            }
        }
    }
}

@Composable
fun closeableContainer(embedded: Boolean, onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // Embedded callers get a plain full-width column. Otherwise the same content goes inside
    // closeableDialog, which supplies the scrim, card, scrolling and dismissal.
    if (embedded) {
        Column(Modifier.fillMaxWidth()) {
            content()
        }
    } else {
        closeableDialog(onClose, content = content)
    }
}

@Composable
@JvmName("iconLabel")
fun iconLabel(icon: ImageVector, label: String?, color: Color = AppTheme.accentColor()) {
    // The spec's padding value doubles as the badge's diameter, so the badge size follows the
    // provided spec.
    val badgeSize = slotHolder.current.padding
    Box(
        Modifier
            .size(badgeSize)
            .clip(CircleShape)
            .background(color.copy(alpha = 0.1f)),
        contentAlignment = Alignment.Center,
    ) {
        // The circle's background is the same color at 10% alpha, and the icon uses the full color
        // on top of it.
        Icon(scaledIcon(icon), label, Modifier.size(DimensionConstants.large), tint = color)
    }
}

@Composable
fun captionText(text: String, modifier: Modifier) {
    // A small pill label: the text is clipped to a circle shape and padded on the tinted caption
    // background.
    Text(
        text,
        modifier
            .clip(CircleShape)
            .background(AppTheme.captionBackground)
            .padding(horizontal = DimensionConstants.small, vertical = DimensionConstants.extraSmall),
        color = AppTheme.hintColor,
        fontSize = TextSizes.tiny,
        fontWeight = FontWeight.Medium,
    )
}

@JvmName("bodyText")
@Composable
fun bodyText(text: String, color: Color) {
    Text(text, color = color, fontSize = TextSizes.small, fontWeight = FontWeight.Medium)
}

@Composable
fun percentProgress(item: ItemRow, modifier: Modifier) {
    // progress is treated as a percentage. Dividing by 100 and clamping keeps the bar within 0..1:
    // 45 fills 45% of the track, and 130 fills it completely while the text still reads 130%.
    val progress = item.progress
    // The status style supplies the chip label, the chip background and the color shared by the
    // chip text, the bar fill and the percent text.
    val style = AppTheme.statusStyle(item.status)
    val fill by animateFloatAsState((progress / 100f).coerceIn(0f, 1f), Motion.defaultSpec())
    Row(
        modifier,
        horizontalArrangement = AppTheme.rowSpacing,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            style.label,
            Modifier
                .clip(CircleShape)
                .background(style.background)
                .padding(horizontal = DimensionConstants.medium, vertical = DimensionConstants.extraSmall),
            color = style.color,
            fontSize = TextSizes.small,
            fontWeight = FontWeight.Medium,
        )
        Box(
            Modifier
                .weight(1f)
                .height(DimensionConstants.small)
                .clip(CircleShape)
                .background(AppTheme.trackColor),
        ) {
            Box(
                Modifier
                    .fillMaxWidth(fill)
                    .fillMaxHeight()
                    .background(style.color),
            )
        }
        // Keyed on the formatted text, so each change of the percentage crossfades the old and new
        // values.
        AnimatedContent(
            targetState = "$progress%",
            transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { text ->
            Text(text, color = style.color, fontSize = TextSizes.small, fontWeight = FontWeight.Medium)
        }
    }
}

@Composable
fun closeButton(onClose: () -> Unit) {
    iconButton(AppIcons.close, Strings.text("close"), onClose)
}

@Composable
@JvmName("iconButton")
fun iconButton(icon: ImageVector, label: String?, onClick: () -> Unit, color: Color = AppTheme.secondaryInk) {
    // Unlike glyphButton, this draws no surface, only the circular ripple target with the icon
    // centred in it.
    Box(
        Modifier
            .size(AppTheme.spacingSmall)
            .clickableShape(CircleShape, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, label, Modifier.size(DimensionConstants.large), tint = color)
    }
}

@Composable
@JvmName("actionButton")
fun actionButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    color: Color = AppTheme.accentColor(),
    fillWidth: Boolean = true,
    containerColor: Color = color.copy(alpha = 0.1f),
    caption: String? = null,
    compact: Boolean = false,
    clickable: Boolean = true,
) {
    // Both colors animate, so toggling enabled fades between the accent and the grey track look.
    val contentColor by animateColorAsState(if (enabled) color else AppTheme.secondaryInk, Motion.defaultSpec())
    val backgroundColor by animateColorAsState(if (enabled) containerColor else AppTheme.trackColor, Motion.defaultSpec())
    val labelWeight = slotHolder.current.labelWeight
    // With clickable false no click modifier is added, so onClick is never called and no ripple
    // shows, although enabled still drives the colors.
    val clickModifier = if (clickable) Modifier.clickableShape(CircleShape, enabled, onClick) else Modifier
    // Compact buttons get a smaller minimum height and tighter padding; fillWidth chooses between
    // stretching and wrapping the content width.
    Box(
        modifier
            .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
            .heightIn(min = if (compact) DimensionConstants.extraLarge + DimensionConstants.extraSmall else AppTheme.spacingSmall)
            .then(clickModifier)
            .clip(CircleShape)
            .background(backgroundColor)
            .padding(
                horizontal = if (compact) DimensionConstants.medium else DimensionConstants.large,
                vertical = if (compact) DimensionConstants.extraSmall else DimensionConstants.small,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DimensionConstants.extraSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Three layouts: text only when there is no icon, icon only when the label is empty,
            // and otherwise the icon followed by the text in a row.
            if (icon == null) {
                Text(
                    label,
                    color = contentColor,
                    fontSize = TextSizes.label,
                    fontWeight = labelWeight,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            } else if (label.isEmpty()) {
                Icon(scaledIcon(icon), null, Modifier.size(DimensionConstants.medium), tint = contentColor)
            } else {
                Row(horizontalArrangement = AppTheme.rowSpacing, verticalAlignment = Alignment.CenterVertically) {
                    Icon(scaledIcon(icon), null, Modifier.size(DimensionConstants.medium), tint = contentColor)
                    Text(
                        label,
                        color = contentColor,
                        fontSize = TextSizes.label,
                        fontWeight = labelWeight,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    )
                }
            }
            // The optional caption sits under the main content in the tiny secondary style.
            if (caption != null) {
                Text(
                    caption,
                    color = AppTheme.secondaryInk,
                    fontSize = TextSizes.tiny,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
fun bottomCard(content: @Composable ColumnScope.() -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    // The empty clickable with no indication swallows taps on the card, so they do not fall
    // through to whatever lies behind the sheet.
    val card = Modifier
        .wrapContentHeight()
        .shadow(
            24.dp,
            RoundedCornerShape(Corners.large),
            ambientColor = AppTheme.inkColor.copy(alpha = 0.08f),
            spotColor = AppTheme.inkColor.copy(alpha = 0.1f),
        )
        .clip(RoundedCornerShape(Corners.large))
        .background(Color.White)
        .clickable(interactionSource, indication = null) {}
        .padding(DimensionConstants.large)
    // Outside compact mode, the card is lifted above the bottom inset and the bottom bar plus a
    // medium gap; in compact mode only the gap remains.
    val bottomPadding = if (CompactMode.isActive()) {
        DimensionConstants.medium
    } else {
        LocalBottomInset.current + AppTheme.bottomBarHeight + DimensionConstants.medium
    }
    // The box takes the animated sheet height and aligns the card to its bottom centre, so the
    // card hugs the bottom with its height wrapped to its content.
    Box(
        rememberSheetHeight()
            .padding(top = LocalTopInset.current.value)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(start = AppTheme.screenPadding, end = AppTheme.screenPadding, bottom = bottomPadding),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(Modifier.fillMaxWidth().then(card)) {
            content()
        }
    }
}

@Composable
fun labeledDivider(label: String) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = AppTheme.rowSpacing,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The two rules take equal weight on each side of the label and are half the extraSmall
        // size thick.
        val lineHeight = DimensionConstants.extraSmall / 2
        Box(Modifier.weight(1f).height(lineHeight).background(AppTheme.trackColor))
        Text(label, color = AppTheme.secondaryInk, fontSize = TextSizes.small)
        Box(Modifier.weight(1f).height(lineHeight).background(AppTheme.trackColor))
    }
}

@Composable
@JvmName("toggleChip")
fun toggleChip(visible: Boolean, color: Color = Color.Black.copy(alpha = 0.28f), onClick: () -> Unit) {
    // Fades in over 240 ms and out over 200 ms. While it is visible, a tap anywhere on the
    // full-size tint calls onClick, with no ripple.
    AnimatedVisibility(
        visible,
        enter = fadeIn(tween(240)),
        exit = fadeOut(tween(200)),
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .background(color)
                .clickable(remember { MutableInteractionSource() }, indication = null, onClick = onClick),
        )
    }
}

@Composable
fun closeableDialog(
    onClose: () -> Unit,
    bottomFade: Dp = DimensionConstants.extraLarge,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The card's own interaction source backs an empty clickable that stops taps on the card from
    // reaching the scrim's onClose.
    val cardInteraction = remember { MutableInteractionSource() }
    val scrollState = rememberScrollState()
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.35f))
            .clickable(remember { MutableInteractionSource() }, indication = null, onClick = onClose),
    ) {
        // imePadding lifts the sheet above the on-screen keyboard, in addition to the navigation
        // bar and bottom inset padding.
        Box(
            rememberSheetHeight()
                .padding(top = LocalTopInset.current.value)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .imePadding()
                .padding(bottom = LocalBottomInset.current),
        ) {
            // The bottom padding equals bottomFade, so the fade's end zone falls inside the card's
            // padding. fadeEdges sits before verticalScroll, so the mask is drawn over the fixed
            // viewport rather than moving with the scrolled content.
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.screenPadding)
                    .shadow(
                        24.dp,
                        RoundedCornerShape(Corners.large),
                        ambientColor = AppTheme.inkColor.copy(alpha = 0.08f),
                        spotColor = AppTheme.inkColor.copy(alpha = 0.1f),
                    )
                    .clip(RoundedCornerShape(Corners.large))
                    .background(Color.White)
                    .clickable(cardInteraction, indication = null) {}
                    .padding(
                        start = DimensionConstants.large,
                        top = DimensionConstants.medium,
                        end = DimensionConstants.large,
                        bottom = bottomFade,
                    )
                    .fadeEdges(scrollState, bottomFade)
                    .verticalScroll(scrollState),
            ) {
                content()
            }
        }
    }
}

@Composable
fun titledDialog(title: String, onClose: (() -> Unit)?, subtitle: (@Composable () -> Unit)? = null) {
    // The title takes the remaining width and crossfades when it changes; the optional subtitle
    // and the close button follow it on the right.
    Row(horizontalArrangement = AppTheme.rowSpacing, verticalAlignment = Alignment.CenterVertically) {
        AnimatedContent(
            targetState = title,
            modifier = Modifier.weight(1f),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { text ->
            Text(
                text,
                color = AppTheme.inkColor,
                fontSize = TextSizes.title,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        subtitle?.invoke()
        // Without onClose no close button is drawn, so the title can use the full row.
        if (onClose != null) {
            val buttonSize = AppTheme.spacingSmall
            Box(
                Modifier
                    .size(buttonSize)
                    .clickableShape(onClick = onClose),
                contentAlignment = Alignment.Center,
            ) {
                Icon(AppIcons.close, Strings.text("close"), Modifier.size(buttonSize / 2), tint = AppTheme.secondaryInk)
            }
        }
    }
}

@Composable
fun pickerList(items: List<String>, selected: Int, modifier: Modifier = Modifier, onPick: (Int) -> Unit) {
    // selected is clamped into -1..size-1. For example, with 3 items, 10 highlights the last item
    // and -5 highlights none; an empty list gives the range -1..-1.
    val index = selected.coerceIn(-1, items.size - 1)
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val spec = slotHolder.current
    BoxWithConstraints(
        modifier
            .fillMaxWidth()
            .near(Corners.large, Color.White)
            .padding(DimensionConstants.extraSmall),
    ) {
        val labelStyle = TextStyle(fontSize = TextSizes.label, fontWeight = spec.labelWeight)
        // maxOfOrNull handles an empty list, which then counts as 0 dp wide.
        val widest = with(density) {
            items.maxOfOrNull { textMeasurer.measure(it, labelStyle).size.width }?.toDp()
        } ?: 0.dp
        // Switch to the compact button layout when the labels do not fit side by side.
        val compact = items.isNotEmpty() && widest * items.size > maxWidth
        // Example: three labels with the widest at 120 dp in a 320 dp box gives 360 > 320, so
        // every button switches to the compact height and padding.
        Row(Modifier.fillMaxWidth()) {
            items.forEachIndexed { i, item ->
                val color = if (i == index) AppTheme.accentColor() else AppTheme.secondaryInk
                // Unselected buttons get a transparent container, so only the picked item shows a
                // tinted pill.
                actionButton(
                    item,
                    onClick = { onPick(i) },
                    modifier = Modifier.weight(1f),
                    color = color,
                    containerColor = color.copy(alpha = if (i == index) 0.1f else 0f),
                    compact = compact,
                )
            }
        }
    }
}

@Composable
fun toggleButton(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable RowScope.(Color) -> Unit,
) {
    // content receives the animated color, so callers can tint their icons and text in step with
    // the background change.
    val contentColor by animateColorAsState(if (checked) AppTheme.accentColor() else AppTheme.inactiveColor)
    val backgroundColor by animateColorAsState(AppTheme.accentColor().copy(alpha = if (checked) 0.1f else 0f))
    Row(
        modifier
            .clickableShape(CircleShape, onClick = onClick)
            .clip(CircleShape)
            .background(backgroundColor),
        horizontalArrangement = Arrangement.spacedBy(DimensionConstants.small, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content(contentColor)
    }
}

@Composable
fun animatedIconSwap(active: Boolean, label: String?, modifier: Modifier) {
    // Alpha goes from 0 to 1 over 900 ms and back, repeating forever.
    val pulse = rememberInfiniteTransition().animateFloat(
        0f,
        1f,
        infiniteRepeatable(tween(900), RepeatMode.Reverse),
    )
    // When active, the icon pulses between 40% and full opacity; when idle it stays fully opaque.
    Icon(
        if (active) AppIcons.active else AppIcons.idle,
        label,
        modifier
            .graphicsLayer { alpha = if (active) 0.4f + 0.6f * pulse.value else 1f }
            .size(DimensionConstants.large),
        tint = AppTheme.secondaryInk,
    )
}

/**
 * Expands [expanded] from its place in the list rendered by [host] into a card that fills the container.
 * With [staged] the collapse, morph and reveal run one after another instead of overlapping.
 */
@Composable
@JvmName("animatedKeyedItem")
fun <T : Any> animatedKeyedItem(
    expanded: T?,
    keyOf: (T) -> Any?,
    modifier: Modifier,
    cornerRadius: Dp = Corners.small,
    containerColor: Color = Color.White,
    collapsedColor: Color,
    staged: Boolean,
    collapsedContent: @Composable (T, Modifier, Boolean) -> Unit,
    expandedContent: @Composable (T, Modifier) -> Unit,
    host: @Composable (@Composable (T) -> Unit, Float) -> Unit,
) {
    // containerBounds and hostBounds are root coordinates of the outer box and of the staged host
    // wrapper. itemBounds stores each item's bounds relative to one of them, keyed by keyOf.
    val containerBounds = remember { mutableStateOf(Rect.Zero) }
    val hostBounds = remember { mutableStateOf(Rect.Zero) }
    val itemBounds = remember { mutableStateMapOf<Any?, Rect>() }
    // displayed lags behind expanded. It is set when expanding starts but cleared only after the
    // collapse animation ends, so the card stays drawn while it shrinks back.
    val displayed = remember { mutableStateOf<T?>(null) }
    val startBounds = remember { mutableStateOf(Rect.Zero) }
    val progress = remember { Animatable(0f) }
    // Staged mode uses a softer spring so its three consecutive phases have time to play out.
    val spec = spring<Float>(dampingRatio = 1f, stiffness = if (staged) 200f else 400f)
    // Keyed on the item's key rather than the item itself, so a fresh instance of the same item
    // does not restart the animation.
    LaunchedEffect(if (expanded != null) keyOf(expanded) else null) {
        if (expanded != null) {
            // Start bounds are captured once, at expand time. An item that was never laid out
            // starts from Rect.Zero, and the card then begins at full container size.
            startBounds.value = itemBounds[keyOf(expanded)] ?: Rect.Zero
            displayed.value = expanded
            progress.animateTo(1f, spec)
        } else {
            progress.animateTo(0f, spec)
            displayed.value = null
        }
    }
    val hostHeight = remember { mutableIntStateOf(0) }
    val expandedHeight = remember { mutableIntStateOf(0) }
    val availableHeight = remember { mutableIntStateOf(0) }
    // Clearing the stored height on a mode change makes the next layout pass record the new
    // maximum before expandedContent is capped by it.
    LaunchedEffect(CompactMode.isActive()) {
        availableHeight.intValue = 0
    }
    val shownItem = displayed.value
    val displayedKey = if (shownItem != null) keyOf(shownItem) else null
    val lastDisplayedKey = remember { mutableStateOf<Any?>(null) }
    // Switching to a different item discards the previous card's measured height, so the frame
    // does not animate towards a stale target.
    if (lastDisplayedKey.value != displayedKey) {
        lastDisplayedKey.value = displayedKey
        expandedHeight.intValue = 0
    }

    val value = progress.value
    // In staged mode, progress is split into phases: 0..0.22 fades out the collapsed content,
    // 0.22..0.78 morphs the bounds, and 0.78..1 reveals the expanded content. Example: value 0.5
    // gives fadeOut 1, morph 0.5 and reveal 0. Unstaged, fade and morph follow value directly and
    // the reveal runs over 0.2..0.45.
    val fadeOut = if (staged) (value / 0.22f).coerceIn(0f, 1f) else value
    val morph = if (staged) ((value - 0.22f) / 0.56f).coerceIn(0f, 1f) else value
    val reveal = (if (staged) (value - 0.78f) / 0.22f else (value - 0.2f) / 0.25f).coerceIn(0f, 1f)
    // The list behind fades as the card morphs and is fully opaque whenever nothing is displayed.
    val hostAlpha = if (displayed.value == null) 1f else (1f - if (staged) morph else value).coerceIn(0f, 1f)

    // The target is the expanded content's measured height once it is known, and the host's height
    // before that.
    val targetHeight = if (expandedHeight.intValue > 0) expandedHeight.intValue else hostHeight.intValue
    val animatedHeight by animateIntAsState(targetHeight, spring(spec.dampingRatio, spec.stiffness))
    // The frame height moves from the host's height towards the animated target in step with
    // morph. Example: host 600 px, target 900 px and morph 0.5 give 750 px. A value of 0 means no
    // override.
    val frameHeight = if (staged && displayed.value != null && hostHeight.intValue > 0) {
        (hostHeight.intValue + (animatedHeight - hostHeight.intValue) * morph).roundToInt()
    } else {
        0
    }

    val sizedModifier = if (staged) {
        val hasDisplayed = displayed.value != null
        // Records the parent's bounded maximum for later capping of the expanded content, then
        // forces the box to exactly the frame height while a card is shown.
        modifier.layout { measurable, constraints ->
            if (constraints.hasBoundedHeight) {
                availableHeight.intValue = constraints.maxHeight
            }
            val placeable = if (hasDisplayed && frameHeight > 0) {
                measurable.measure(constraints.copy(minHeight = frameHeight, maxHeight = frameHeight))
            } else {
                measurable.measure(constraints)
            }
            layout(placeable.width, placeable.height) { placeable.place(0, 0) }
        }
    } else {
        modifier
    }

    Box(
        sizedModifier
            .clipToBounds()
            .onGloballyPositioned { containerBounds.value = it.boundsInRoot() },
    ) {
        // Each item reports its bounds relative to the host wrapper in staged mode, or to the
        // container otherwise. The item currently displayed is made invisible, because the
        // morphing card stands in for it.
        val itemSlot: @Composable (T) -> Unit = { item ->
            val key = keyOf(item)
            val current = displayed.value
            val hidden = current != null && keyOf(current) == key
            collapsedContent(
                item,
                Modifier
                    .onGloballyPositioned { coordinates ->
                        val origin = (if (staged) hostBounds.value else containerBounds.value).topLeft
                        itemBounds[key] = coordinates.boundsInRoot().translate(-origin)
                    }
                    .graphicsLayer { alpha = if (hidden) 0f else 1f },
                false,
            )
        }
        if (staged) {
            // While a card is shown, the host stays at the height it had before, so the list does
            // not reflow under the card. onSizeChanged records the height only while nothing is
            // displayed.
            val frozenHeight = if (displayed.value != null) hostHeight.intValue else 0
            Box(
                Modifier
                    .layout { measurable, constraints ->
                        val placeable = if (frozenHeight > 0) {
                            measurable.measure(constraints.copy(minHeight = frozenHeight, maxHeight = frozenHeight))
                        } else {
                            measurable.measure(constraints)
                        }
                        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                    }
                    .onGloballyPositioned { hostBounds.value = it.boundsInRoot() }
                    .onSizeChanged { if (displayed.value == null) hostHeight.intValue = it.height },
            ) {
                host(itemSlot, hostAlpha)
            }
        } else {
            host(itemSlot, hostAlpha)
        }

        val shown = displayed.value
        // The latest expanded instance is preferred when it shares the displayed key, so the card
        // shows current data. During a collapse, expanded is null and the last displayed item is
        // used.
        val current = if (shown != null && expanded != null && keyOf(expanded) == keyOf(shown)) expanded else shown
        val bounds = containerBounds.value
        // Nothing is drawn until the container has been laid out with a positive width.
        if (current != null && bounds.width > 0f) {
            val width = bounds.width
            val height = if (frameHeight > 0) frameHeight.toFloat() else bounds.height
            var from = Rect(0f, 0f, width, height)
            val start = startBounds.value
            // Recorded start bounds replace the full-size start and are shifted down by how far
            // the frame exceeds the host's height. Example: frame 750 px and host 600 px shift
            // them by 150 px.
            if (start.width > 0f && start.height > 0f) {
                from = start.translate(0f, if (frameHeight > 0) (frameHeight - hostHeight.intValue).toFloat() else 0f)
            }
            // Each edge is linearly interpolated towards the full frame. Example: a start left of
            // 20 px at t 0.5 gives 10 px; at t 1 the card fills width by height.
            val t = morph.coerceIn(0f, 1f)
            val rect = Rect(
                lerp(from.left, 0f, t),
                lerp(from.top, 0f, t),
                lerp(from.right, width, t),
                lerp(from.bottom, height, t),
            )
            val density = LocalDensity.current
            // In staged mode, the collapsed content keeps its original item size while the frame
            // grows, so it fades out without reflowing.
            val startSize = Modifier.size(
                with(density) { start.width.toDp() },
                with(density) { start.height.toDp() },
            )
            // Measured with fixed constraints from the interpolated rect, so the content is forced
            // to the card's current size. The background blends from the collapsed to the
            // container color as reveal goes from 0 to 1.
            Box(
                Modifier
                    .offset { IntOffset(rect.left.roundToInt(), rect.top.roundToInt()) }
                    .layout { measurable, _ ->
                        val frameWidth = rect.width.roundToInt().coerceAtLeast(0)
                        val frameHeightPx = rect.height.roundToInt().coerceAtLeast(0)
                        val placeable = measurable.measure(Constraints.fixed(frameWidth, frameHeightPx))
                        layout(frameWidth, frameHeightPx) { placeable.place(0, 0) }
                    }
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(lerp(collapsedColor, containerColor, reveal)),
            ) {
                // Collapsed content is removed once the reveal is complete.
                if (reveal < 1f) {
                    collapsedContent(
                        current,
                        (if (staged) startSize else Modifier).graphicsLayer { alpha = 1f - fadeOut },
                        true,
                    )
                }
                // Staged mode composes the expanded content even at reveal 0, while it is
                // invisible, so its height is measured before it shows. That height gives the
                // frame a target to grow to.
                if (reveal > 0f || staged) {
                    val available = availableHeight.intValue
                    // Outside compact mode, the host's height is subtracted from the recorded
                    // available height when capping the expanded content.
                    val topOffset = if (CompactMode.isActive()) 0 else hostHeight.intValue
                    expandedContent(
                        current,
                        Modifier
                            .graphicsLayer { alpha = reveal }
                            .layout { measurable, constraints ->
                                val maxHeight = if (available > 0) {
                                    (available - topOffset).coerceAtLeast(0)
                                } else {
                                    constraints.maxHeight
                                }
                                val placeable = measurable.measure(
                                    constraints.copy(
                                        minWidth = 0,
                                        maxWidth = width.roundToInt(),
                                        minHeight = 0,
                                        maxHeight = maxHeight,
                                    ),
                                )
                                // Storing the measured height here feeds targetHeight, which
                                // drives the frame's growth on later frames.
                                if (staged) {
                                    expandedHeight.intValue = placeable.height
                                }
                                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                            },
                    )
                }
            }
        }
    }
}

@Composable
fun paddedContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Full-width rounded surface with medium padding and small spacing between children, used as
    // the frame of summaryRow.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Corners.small))
            .background(AppTheme.surfaceColor)
            .padding(DimensionConstants.medium),
        verticalArrangement = Arrangement.spacedBy(DimensionConstants.small),
    ) {
        content()
    }
}

@Composable
fun expandableCard(entry: ItemEntry, modifier: Modifier, verticalPadding: Dp, onOpen: () -> Unit) {
    val row = entry.row
    // The whole card is a tap target clipped to large corners and drawn on the cloud surface.
    Box(
        modifier
            .clickableShape(RoundedCornerShape(Corners.large), onClick = onOpen)
            .cloud(),
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = DimensionConstants.large, vertical = verticalPadding),
            verticalArrangement = Arrangement.spacedBy(DimensionConstants.extraSmall),
        ) {
            // Falls back to the row's name when its title is empty.
            Text(
                if (row.title.isEmpty()) row.name else row.title,
                color = AppTheme.inkColor,
                fontSize = TextSizes.title,
                fontWeight = FontWeight.SemiBold,
            )
            var description = describeItem(row, LocalLabelList.current, LocalLabelLanguage.current)
            // An empty description is replaced by a dash, so the description line keeps its height
            // and the card's layout stays stable.
            if (description.isEmpty()) {
                description = "\u2014"
            }
            // weight(1f) gives the description the height left over in the column, ellipsizing
            // after two lines.
            Text(
                description,
                Modifier.weight(1f),
                color = AppTheme.secondaryInk,
                fontSize = TextSizes.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Row(
                Modifier.padding(top = DimensionConstants.small),
                horizontalArrangement = AppTheme.rowSpacing,
                verticalAlignment = Alignment.Top,
            ) {
            }
        }
    }
}

/** A tap target clipped to [shape] (the app's defaults); bit 2 of [mask] marks [enabled] as left to its default, on. */
fun androidx.compose.ui.Modifier.clickableWithDefaults(
    shape: androidx.compose.ui.graphics.Shape,
    enabled: Boolean = true,
    onClick: () -> Unit,
    mask: Int = 0,
): androidx.compose.ui.Modifier = tappable(shape, enabled || mask and 2 != 0, onClick)
