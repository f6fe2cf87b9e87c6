/*
 * Builds the home screen's top bar, a horizontal option strip, and sheet panels that reuse that
 * strip or a single tap target. The top bar's headline comes from the current note, the first card
 * entry and the streak, and every tap is reported through the caller's callbacks. TargetPicker and
 * GoSheet both wrap their content in SheetFrame, which adds the close button above it. Three
 * non-composable overloads take a Composer and a changed mask, so plain code can run HomeContent,
 * TargetPicker or GoSheet inside an existing composition.
 */
package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.times

/**
 * Home top bar, option strip and sheet composables.
 */
object HomeSections {

    /** HomeContent as ContentLambda2 calls it from Java: with its composer and one changed mask. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun HomeContent(title: String, card: CardData, note: Note, onNoteDone: () -> Unit, profile: String?, photo: ImageBitmap?, tier: Tier?,
                    onCard: (Tier?) -> Unit, onProfile: () -> Unit, onProfileHold: () -> Unit, onStreak: () -> Unit, onOpen: () -> Unit,
                    composer: androidx.compose.runtime.Composer, changed: Int) {
        // A @Composable () -> Unit lambda is, at runtime, a function of a Composer and an Int
        // mask, so the cast lets this plain function invoke it with the caller's composer. The
        // mask is reduced to bit 0 because the lambda takes no parameters, so no other bits apply
        // to it.
        val content: @Composable () -> Unit = {
            HomeContent(title, card, note, onNoteDone, profile, photo, tier, onCard, onProfile, onProfileHold, onStreak, onOpen)
        }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    /**
     * Home top bar: logo with optional badge, title chip with animated
     * headline and dropdown arrow, share button, profile button or photo,
     * and the streak counter.
     */
    @Composable
    fun HomeContent(
        title: String,
        card: CardData,
        note: Note,
        onNoteDone: () -> Unit,
        profile: String?,
        photo: ImageBitmap?,
        tier: Tier?,
        onCard: (Tier?) -> Unit,
        onProfile: () -> Unit,
        onProfileHold: () -> Unit,
        onStreak: () -> Unit,
        onOpen: () -> Unit,
    ) {
        // rememberUpdatedState lets the effect below always call the latest onNoteDone without
        // restarting when only the lambda's identity changes.
        val currentOnNoteDone by rememberUpdatedState(onNoteDone)
        // The effect restarts whenever note changes by equality, and it fires onNoteDone as soon
        // as a NoteMessage arrives. The headline still shows that message for as long as note
        // stays a NoteMessage.
        LaunchedEffect(note) {
            if (note is NoteMessage) currentOnNoteDone()
        }
        // Density is needed to turn the dp value Dimensions.controlSize into the sp size that
        // AppLogo takes.
        val density = LocalDensity.current
        Row(
            modifier = Modifier.fillMaxWidth().height(AppTheme.barHeight),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.iconSize),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The whole logo area is one press target that hands the current tier, which may be
            // null, to onCard. isTraversalGroup keeps its children together in accessibility
            // traversal order.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .semantics { isTraversalGroup = true }
                    .pressable(RoundedCornerShape(Corners.card), onClick = { onCard(tier) }),
            ) {
                AppLogo(
                    with(density) { Dimensions.controlSize.toSp() },
                    Modifier.align(Alignment.CenterStart).padding(end = Dimensions.controlSize),
                )
                // The badge is drawn only when resolveBadge returns non-null for this profile.
                // BadgeIcon still receives the raw profile string.
                if (resolveBadge(profile) != null) {
                    val half = Dimensions.spacingSmall / 2
                    // For example, with spacingSmall 8.dp and spacingMedium 12.dp, half is 4.dp
                    // and ringWidth is 16.dp, so the badge box is iconSize + 8.dp square.
                    val ringWidth = half + Dimensions.spacingMedium
                    // Modifier order matters here: the box is shifted right by half and pushed
                    // down by the ring width before it is sized. The ring is then drawn around
                    // that fixed size, and the inner half padding keeps the icon off the ring.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = half)
                            .padding(top = ringWidth)
                            .size(Dimensions.iconSize + Dimensions.spacingSmall)
                            .ring(ringWidth, Color.Black)
                            .padding(half),
                    ) {
                        BadgeIcon(profile, Dimensions.iconSize)
                    }
                }
            }
            // Weight 1 gives the title chip all the width left between the logo box and the
            // fixed-width cluster on the right, and centres the chip in it.
            Box(
                modifier = Modifier.weight(1f, fill = true),
                contentAlignment = Alignment.Center,
            ) {
                // The dropdown arrow points up while the plan tier is selected.
                val rotation by animateFloatAsState(
                    if (tier == Tier.Plan) 180f else 0f,
                    animationSpec = Motion.arrowSpec(),
                )
                // The same size serves as the arrow icon's size and the row's end padding, so the
                // arrow sits flush against the pill's trailing curve.
                val chevronSize = Dimensions.spacingMedium + Dimensions.spacingSmall
                // Width is capped at four row heights plus one icon size. clip comes before
                // background, so a RectangleShape fill still shows as a pill, and the press ripple
                // is clipped the same way.
                Row(
                    modifier = Modifier
                        .height(Dimensions.controlSize + Dimensions.spacingMedium)
                        .widthIn(max = 4 * Dimensions.rowHeight + Dimensions.iconSize)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.56f), RectangleShape)
                        .pressable(CircleShape, onClick = onOpen)
                        .padding(start = Dimensions.spacingMedium, end = chevronSize),
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.spacingMedium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An empty entries list passes null for the first entry. The pending flag is
                    // true only for NotePending, and TitleChip receives onOpen as well, so it
                    // opens the same thing as the pill around it.
                    TitleChip(card.entries.firstOrNull(), card.detail, note is NotePending, onOpen)
                    // fill = false lets this inner row shrink to fit beside the chip but never
                    // stretch past its content.
                    Row(
                        modifier = Modifier.weight(1f, fill = false),
                        horizontalArrangement = Arrangement.spacedBy(Dimensions.spacingSmall),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // NoteTests formats its count into the "island_tests" string and
                        // NoteMessage shows its own text. Any other note, NotePending included,
                        // falls back to title.
                        val headline = when (note) {
                            is NoteTests -> Strings.get("island_tests", note.count)
                            is NoteMessage -> note.text
                            else -> title
                        }
                        // The crossfade runs only when the headline string changes by equality.
                        // The non-filling weight lets a long headline be cut at one line instead
                        // of pushing the arrow out of the pill.
                        AnimatedContent(
                            targetState = headline,
                            modifier = Modifier.weight(1f, fill = false),
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                        ) { text ->
                            Text(text, color = AppTheme.textColor, maxLines = 1)
                        }
                        // The arrow's rotation animates between 0° and 180° as the tier moves to
                        // or from Tier.Plan.
                        Icon(
                            Icons.chevronDown,
                            null,
                            Modifier.size(chevronSize).rotate(rotation),
                            tint = AppTheme.textColor,
                        )
                    }
                }
            }
            // The right cluster has a fixed width of two row heights, with share at the start,
            // profile at the end, and the streak pill overlaid at the bottom end.
            Box(
                modifier = Modifier
                    .width(Dimensions.rowHeight * 2)
                    .height(AppTheme.barHeight)
                    .softEdge(Dimensions.controlSize, true),
            ) {
                // The share target is as tall as the bar, not just the icon, and calls
                // AppContextHolder.shareDownloadLink directly instead of going through a callback
                // parameter.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(Dimensions.controlSize + Dimensions.spacingMedium, AppTheme.barHeight)
                        .pressable(onClick = { AppContextHolder.shareDownloadLink() }),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        Icons.share,
                        Strings.get("share_app"),
                        Modifier.size(Dimensions.iconSize),
                        tint = AppTheme.mutedColor(),
                    )
                }
                // Both branches below take the same onProfile and onProfileHold callbacks, so tap
                // and long press behave the same with or without a photo.
                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    if (photo == null) {
                        glyphButton(
                            glyph = Icons.profile,
                            label = Strings.get("profile"),
                            onClick = onProfile,
                            onLongClick = onProfileHold,
                        )
                    } else {
                        // ContentScale.Crop fills the square without distortion. The corner
                        // argument AppTheme.barHeight / 2 is half the image's side length.
                        Image(
                            bitmap = photo,
                            contentDescription = Strings.get("profile"),
                            modifier = roundedClip(
                                AppTheme.barHeight / 2,
                                2,
                                Modifier.size(AppTheme.barHeight).holdClickable(onProfile, onProfileHold),
                            ),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                // This half is recomputed locally with the same formula as the badge's half and
                // sets the streak pill's ring width and item spacing.
                val half = Dimensions.spacingSmall / 2
                // The y offset pushes the pill below the bar's bottom edge so it overlaps it. The
                // end padding is half larger than the start padding.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(y = Dimensions.spacingSmall)
                        .height(Dimensions.iconSize + Dimensions.spacingSmall)
                        .semantics { isTraversalGroup = true }
                        .ring(half + Dimensions.spacingMedium, Color.Black)
                        .pressable(CircleShape, onClick = onStreak)
                        .padding(start = Dimensions.spacingSmall, end = half + Dimensions.spacingSmall),
                    horizontalArrangement = Arrangement.spacedBy(half),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.streak,
                        null,
                        Modifier.size(Dimensions.spacingMedium + Dimensions.spacingSmall),
                        tint = defaultDuration,
                    )
                    // A null streak shows as empty text through orEmpty, and any change of the
                    // count crossfades.
                    AnimatedContent(
                        targetState = card.streak,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                    ) { count ->
                        Text(count?.toString().orEmpty(), color = AppTheme.textColor, maxLines = 1)
                    }
                }
            }
        }
    }

    /**
     * Option strip: options separated by an icon; the last one is the
     * selected one and may carry a toggle arrow, the others pick by index.
     */
    @JvmStatic
    @Composable
    fun OptionList(
        options: List<String>,
        onPick: (Int) -> Unit,
        modifier: Modifier,
        onToggle: (() -> Unit)?,
        expanded: Boolean,
    ) {
        // The caller's modifier is given the row height first, then wrapped by shapedBackground in
        // a black pill, then padded. An empty options list draws just the empty pill.
        Row(
            modifier = shapedBackground(Color.Black, modifier.height(Dimensions.rowHeight), CircleShape)
                .padding(horizontal = Dimensions.spacingSmall)
                .semantics { isTraversalGroup = true },
            horizontalArrangement = Arrangement.spacedBy(Dimensions.spacingSmall / 2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            options.forEachIndexed { idx, label ->
                val isLast = idx == options.lastIndex
                // A separator goes before every option except the first, so n options get n - 1
                // separators.
                if (idx > 0) {
                    Icon(
                        Icons.separator,
                        null,
                        Modifier.size(Dimensions.spacingMedium + Dimensions.spacingSmall),
                        tint = AppTheme.textColor,
                    )
                }
                // Only non-last options respond to onPick with their own index. The last one is
                // highlighted as the current choice and, without onToggle, cannot be pressed at
                // all.
                Box(
                    modifier = Modifier
                        .height(Dimensions.controlSize + Dimensions.spacingMedium)
                        .clip(CircleShape)
                        .then(
                            if (isLast) {
                                Modifier.background(AppTheme.highlightColor(), RectangleShape)
                            } else {
                                Modifier.pressable(CircleShape, onClick = { onPick(idx) })
                            }
                        )
                        .then(
                            if (isLast && onToggle != null) {
                                // The toggle press target exists only on the last option and only
                                // when onToggle is non-null. The arrow below follows the same
                                // condition.
                                Modifier.pressable(CircleShape, onClick = { onToggle() })
                            } else {
                                Modifier
                            }
                        )
                        .padding(horizontal = Dimensions.spacingMedium),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Dimensions.spacingSmall),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            label,
                            color = if (isLast) AppTheme.accentColor else AppTheme.textColor,
                            fontSize = TypeScale.label,
                            fontWeight = if (isLast) FontWeight.SemiBold else FontWeight.Normal,
                            maxLines = 1,
                        )
                        if (isLast && onToggle != null) {
                            // Unlike the top bar's arrow, this one flips straight between 0° and
                            // 180° from expanded, with no animation.
                            Icon(
                                Icons.chevronDown,
                                null,
                                Modifier
                                    .size(Dimensions.spacingMedium + Dimensions.spacingSmall)
                                    .rotate(if (expanded) 180f else 0f),
                                tint = AppTheme.accentColor,
                            )
                        }
                    }
                }
            }
        }
    }

    /** Sheet panel with a close button in the top end corner. */
    @Composable
    fun SheetFrame(
        onClose: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        // The horizontal padding insets the sheet from the screen edges before the rounded black
        // background is drawn. The second padding then insets the content inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.iconSize)
                .roundedBackground(Corners.sheet, Color.Black)
                .padding(Dimensions.iconSize),
        ) {
            content()
            // The close button is placed after content inside the same Box, so it is drawn over
            // the content's top end corner instead of taking layout space.
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                CloseButton(onClose)
            }
        }
    }

    /** Target picker sheet: label and the list of targets. */
    @Composable
    fun TargetPicker(
        targets: List<String>,
        label: String,
        onTarget: (Int) -> Unit,
        onClose: () -> Unit,
    ) {
        SheetFrame(onClose) {
            Column(verticalArrangement = Arrangement.spacedBy(Dimensions.spacingMedium)) {
                Text(label, color = AppTheme.textColor)
                // With a null onToggle and expanded false, the last target is shown highlighted
                // and cannot be tapped. Tapping any other target passes its index to onTarget.
                OptionList(targets, onTarget, Modifier, null, false)
            }
        }
    }

    /** TargetPicker in R8's form, the changed mask first and the composer last (LabelledComposer's mode 0). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TargetPicker(changed: Int, label: String, targets: List<String>, onClose: () -> Unit, onTarget: (Int) -> Unit, composer: androidx.compose.runtime.Composer) {
        // The parameters arrive in a different order from the composable overload and are put back
        // in its order (targets, label, onTarget, onClose). As with HomeContent, the changed mask
        // is reduced to bit 0.
        val content: @Composable () -> Unit = { TargetPicker(targets, label, onTarget, onClose) }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    /** Go sheet: tapping hands the item to onGo. */
    @Composable
    fun GoSheet(
        item: BlockItem,
        onGo: (BlockItem) -> Unit,
        onClose: () -> Unit,
    ) {
        SheetFrame(onClose) {
            // The full-width box makes the whole row a tap target for onGo, with only the arrow
            // icon centred inside it.
            Box(
                modifier = Modifier.fillMaxWidth().pressable(onClick = { onGo(item) }),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.chevronDown, null, Modifier.size(Dimensions.iconSize), tint = AppTheme.textColor)
            }
        }
    }

    /** GoSheet with the caller's composer (ScreenContentLambda2's kind 3). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("goSheetWithComposer")
    fun GoSheet(item: BlockItem, onGo: (BlockItem) -> Unit, onClose: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The composer and the changed mask, reduced to bit 0, are passed on to the composable
        // GoSheet overload.
        val content: @Composable () -> Unit = { GoSheet(item, onGo, onClose) }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    /** Tint of the streak icon. */
    private val defaultDuration = AppTheme.warmGrayColor
    private const val ZERO = 0
}
