/*
 * Draws a chat screen's profile area: a header with the user's photo or a placeholder plus a
 * share-app link, above a vertical wheel that picks a colour palette by name. ProfileSection
 * stacks the two inside a panel. PalettePicker snaps its list so one row sits in the middle, and
 * reports a palette when scrolling comes to rest or a row is tapped. findClosestIndex finds the
 * visible row nearest the viewport centre, and computeItemScale gives a row's clamped offset from
 * that centre.
 */
package app.ui

import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.math.abs

object ChatUi {
    /**
     * Width and height of the round avatar and its placeholder: one tile plus the large gap.
     */
    val headerPadding = AppTheme.tileSize + DimensionConstants.large

    @Composable
    fun ProfileSection(
        photo: ImageBitmap?,
        palette: String,
        onPhoto: () -> Unit,
        onPalette: (String) -> Unit
    ) {
        AppPanel {
            // The clickable modifier becomes the header row's base, so taps anywhere on the header
            // outside the share link go to onPhoto.
            ProfileHeader(photo, Modifier.clickable(onClick = onPhoto))
            PalettePicker(palette, onPalette)
        }
    }

    /** ProfileSection as its restart lambda (ComposeLambda's kind 3) replays it, with a hand-passed composer. */
    @Suppress("UNCHECKED_CAST")
    fun renderPhotoPicker(photo: ImageBitmap?, palette: String, onPhoto: Function0<*>, onPalette: Function1<*, *>, composer: Composer, changed: Int) =
        (@Composable { ProfileSection(photo, palette, { onPhoto() }, onPalette as (String) -> Unit) } as (Composer, Int) -> Unit)(composer, changed and 1)

    @Composable
    fun ProfileHeader(photo: ImageBitmap?, modifier: Modifier = Modifier) {
        // Draws a non-inverted bump background sized to one tile, then lays out the avatar and
        // share link with the theme's spacing.
        Row(
            modifier.bump(AppTheme.tileSize, false),
            horizontalArrangement = AppTheme.spacedArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (photo != null) {
                // Crop fills the circle, so a non-square photo loses its edges instead of being
                // letterboxed.
                Image(
                    photo,
                    localized("profile"),
                    Modifier.size(headerPadding).clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Without a photo, a surface-coloured circle of the same size holds a person icon,
                // so the header keeps its layout.
                Box(
                    Modifier.size(headerPadding).clip(CircleShape).background(AppTheme.surfaceColor),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        AppIcons.Person,
                        localized("profile"),
                        Modifier.size(DimensionConstants.extraLarge),
                        tint = AppTheme.contentColor
                    )
                }
            }
            ShareAppButton(
                AppTheme.tileSize,
                TextSizes.body,
                Modifier.padding(end = DimensionConstants.large)
            )
        }
    }

    @Composable
    fun PalettePicker(selected: String, onPalette: (String) -> Unit) {
        // Palette names in the key order of AppTheme.palettes, read once and kept for the life of
        // this call site.
        val palettes = remember { AppTheme.palettes.keys.toList() }
        // A name not in the list gives -1, which is raised to 0 so the wheel starts at the first
        // palette.
        val initialIndex = palettes.indexOf(selected).coerceAtLeast(0)
        val listState = rememberLazyListState(initialIndex)
        val scope = rememberCoroutineScope()
        val decay = rememberSplineBasedDecay<Float>()
        // Flings end on an item found from listState, using spline decay and the app's snap
        // animation; the behaviour is rebuilt only when the state or decay changes.
        val flingBehavior = remember(listState, decay) {
            snapFlingBehavior(SnapLayoutInfoProvider(listState), decay, snapAnimationSpec())
        }
        // The collector below is keyed on listState only, so it reads the latest selected and
        // onPalette through these holders instead of restarting.
        val currentSelected by rememberUpdatedState(selected)
        val currentOnPalette by rememberUpdatedState(onPalette)
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        // Measures sample letters with ascenders and descenders, at body size and medium weight,
        // to get one line's height in pixels.
        val textHeight = textMeasurer.measure(
            "Ag",
            TextStyle(fontSize = TextSizes.body, fontWeight = FontWeight.Medium)
        ).size.height
        // A row is at least one tile tall, and taller if the text plus small padding above and
        // below needs it; e.g. a 48dp tile, 8dp small and 20dp text give max(48, 36) = 48dp.
        val rowHeight = AppTheme.tileSize.coerceAtLeast(
            DimensionConstants.small * 2 + with(density) { textHeight.toDp() }
        )
        // Distance between the centers of two neighbouring rows
        val step = rowHeight + DimensionConstants.medium

        // No extra offset: the top content padding of one step already places the chosen item in
        // the middle of the three visible rows.
        LaunchedEffect(initialIndex) {
            listState.scrollToItem(initialIndex)
        }
        LaunchedEffect(listState) {
            // Each time scrolling comes to rest, including the idle state seen when collection
            // starts, the row nearest the centre is looked up. It is reported only if it differs
            // from the current selection, and an index outside the list yields null, so nothing is
            // sent.
            snapshotFlow { listState.isScrollInProgress }
                .filter { !it }
                .collect {
                    val palette = palettes.getOrNull(listState.findClosestIndex()) ?: return@collect
                    if (palette != currentSelected) currentOnPalette(palette)
                }
        }

        // The viewport is three steps minus one gap tall, and padding of one step at top and
        // bottom lets the first and last palettes reach the middle slot; e.g. a step of 64dp and
        // medium of 16dp give a 176dp list.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(step * 3 - DimensionConstants.medium)
                .fadingEdges(listState),
            state = listState,
            contentPadding = PaddingValues(vertical = step),
            verticalArrangement = AppTheme.spacedArrangement,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior
        ) {
            itemsIndexed(palettes) { index, palette ->
                Text(
                    text = palette,
                    modifier = Modifier
                        .height(step - DimensionConstants.medium)
                        .clickable {
                            // The tap reports the palette at once while the scroll animates. When
                            // the scroll settles, the collector sees the same palette and stays
                            // quiet, provided selected has been updated by then.
                            scope.launch { listState.animateScrollToItem(index) }
                            currentOnPalette(palette)
                        }
                )
            }
        }
    }

    @Composable
    fun ShareAppButton(height: Dp, fontSize: TextUnit, modifier: Modifier) {
        // The caller's modifier comes after the height and the ripple-free click, so its end
        // padding lies inside the tappable area.
        Row(
            Modifier.height(height).noRippleClickable(onClick = { AppContextHolder.shareDownloadLink() }).then(modifier),
            horizontalArrangement = Arrangement.spacedBy(DimensionConstants.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            localized("share_app")
            Icon(
                AppIcons.Share,
                null,
                Modifier.size(DimensionConstants.medium),
                tint = AppTheme.contentColor
            )
            // Limited to one line so that long text cannot grow the fixed-height row.
            Text(
                localized("share_app"),
                color = AppTheme.contentColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
        }
    }

    /**
     * Paints the content colour at 10% alpha in a BumpShape, with size and inverted passed
     * straight to the shape.
     */
    fun Modifier.bump(size: Dp, inverted: Boolean): Modifier =
        background(AppTheme.contentColor.copy(alpha = 0.1f), BumpShape(size, inverted))

    /**
     * Picks the visible item whose centre is nearest the viewport centre, or index 0 when nothing
     * is visible; e.g. a viewport of 0..300 has centre 150, so an item at offset 130 with size 48
     * (4 px away) beats one at offset 60 (66 px away).
     */
    @JvmStatic
    fun LazyListState.findClosestIndex(): Int {
        val visible = layoutInfo.visibleItemsInfo
        val center = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2f
        return visible.minByOrNull { item ->
            abs(item.offset + item.size / 2f - center)
        }?.index ?: 0
    }

    /** The same, for callers that hand the list in. */
    @JvmName("closestIndex")
    fun findClosestIndex(listState: LazyListState) = listState.findClosestIndex()

    /**
     * Returns the item's signed centre offset from the viewport centre divided by bumpDistance and
     * clamped to -1..1, or 1 when the item is not visible; e.g. an offset of 30 px with
     * bumpDistance 60 gives 0.5, and -200 px gives -1.
     */
    fun LazyListState.computeItemScale(index: Int, bumpDistance: Float): Float {
        val item = layoutInfo.visibleItemsInfo.find { it.index == index } ?: return 1f
        val center = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2f
        val offset = item.offset + item.size / 2f - center
        return (offset / bumpDistance).coerceIn(-1f, 1f)
    }
}
