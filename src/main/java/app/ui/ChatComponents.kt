/*
 * Provides the chat screen's small Compose pieces: action buttons, section headers, a scroll-down
 * button with a count badge, tappable highlight chips, labeled and quoted message blocks, user
 * bubbles, a plan progress card, an option picker and a status pill. It also holds the shapes,
 * icons and accent-derived colors they share. Text that may contain the marked word goes through
 * two functions that must agree. buildAnnotatedText replaces each markRegex match with an inline
 * placeholder keyed by markKey of its start offset. buildMarkerStyles builds the map of slots for
 * those same keys, so HighlightedText and QuoteBlock pass the same string to both. An ancestor can
 * provide a long-press handler to HighlightedText through LocalChipLongPress.
 */
package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * ActionButtons below uses this glyph for its reply button, and the next line's glyph for its
 * listen button.
 */
val replyIcon: ImageVector = ReplyGlyph
val listenIcon: ImageVector = ListenGlyph

// Never read; kept for its side effect of building the cached icon.
private val bookPlusIcon: ImageVector = BookPlusGlyph

/**
 * Used as the trailing icon of ClickableLabel.
 */
val expandIcon: ImageVector = ExpandGlyph
/**
 * Built once when the file's values are initialized, on a 24 by 24 viewport so one viewport unit
 * equals one dp at the default size.
 */
val chatSelectIcon: ImageVector = ImageVector.Builder(
    name = "chat-select",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
).apply {
    // The path is only stroked and has no fill, so its look comes from the width of 2 with round
    // caps and joins. The black stroke color is replaced by whatever tint an Icon applies.
    addPath(
        pathData = addPathNodes("M5 4h4M5 20h4M7 4v16M13 8h7M13 12h7M13 16h5"),
        stroke = SolidColor(Color.Black),
        strokeLineWidth = 2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
    )
}.build()

/**
 * Three corners use the large radius and the bottom-end corner uses the small one. UserBubble
 * aligns the bubble to the end side, so that corner sits nearest the screen edge.
 */
val bubbleShape = RoundedCornerShape(
    topStart = Radii.large,
    topEnd = Radii.large,
    bottomEnd = Radii.small,
    bottomStart = Radii.large,
)
val chipShape = RoundedCornerShape(Radii.medium)
/**
 * The radius is half of spaceS, and PlanSummary's progress track and fill are spaceS tall, so both
 * get fully rounded ends.
 */
val tileShape = RoundedCornerShape(Dimens.spaceS / 2)
val buttonShape = RoundedCornerShape(Radii.small)

/**
 * Only three spellings match: all lowercase, capitalized and all caps. A mixed case such as "lExi"
 * does not match. The word boundaries reject the word inside longer words such as "lexicon", but
 * accept "Lexi's", because an apostrophe is not a word character.
 */
val markRegex = Regex("\\b(lexi|Lexi|LEXI)\\b")

/**
 * The default is null, which means no long press. Because this is a static local, changing the
 * provided value recomposes the whole subtree under the provider.
 */
val LocalChipLongPress = staticCompositionLocalOf<(() -> Unit)?> { null }

// Never read.
private val markAlphaSteps = listOf(1f, 0.7f, 0.85f)

@Composable
fun ActionButtons(onCopy: () -> Unit, onReply: () -> Unit, onListen: () -> Unit) {
    // The offset moves the row toward the start by spaceM without changing its measured size, so
    // the buttons can draw past the parent's start edge.
    Row(modifier = Modifier.offset(x = -Dimens.spaceM)) {
        ghostIconButton(ChatIcons.Copy, StringUtils.translate("chat_copy"), onCopy)
        ghostIconButton(replyIcon, StringUtils.translate("chat_reply"), onReply)
        ghostIconButton(listenIcon, StringUtils.translate("chat_listen"), onListen)
    }
}

@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = AppTheme.rowArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This line and the one after the title share the leftover width equally, which keeps the
        // single-line title centered.
        Box(Modifier.weight(1f).height(ChatStyle.hairline).background(AppTheme.divider))
        Text(
            text = title.uppercase(),
            color = AppTheme.textMuted,
            fontSize = TextSizes.label,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = ChatStyle.labelLetterSpacing,
            maxLines = 1,
        )
        Box(Modifier.weight(1f).height(ChatStyle.hairline).background(AppTheme.divider))
    }
}

@Composable
fun ScrollDownButton(count: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The outer box is exactly the button's size. The badge below is offset up and toward the end
    // by spaceS, so it overhangs the box without enlarging the layout.
    Box(modifier = modifier.size(Dimens.fabSize)) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.size(Dimens.fabSize)
                .tappable(CircleShape, onClick = onClick)
                .tintedBackground(Color.White, CircleShape),
        ) {
            Icon(
                ChatIcons.ArrowDown,
                StringUtils.translate("chat_down"),
                modifier = Modifier.size(Dimens.iconSize),
                tint = AppTheme.accent,
            )
        }
        // A count of zero or below hides the badge. The minimum width of controlSize keeps
        // one-digit counts at a fixed width, and longer counts widen the badge with its horizontal
        // padding.
        if (count > 0) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.align(Alignment.TopEnd)
                    .offset(Dimens.spaceS, -Dimens.spaceS)
                    .height(Dimens.iconSize)
                    .widthIn(min = Dimens.controlSize)
                    .clip(CircleShape)
                    .background(AppTheme.accent)
                    .padding(horizontal = Dimens.spaceS),
            ) {
                Text(
                    text = count.toString(),
                    color = Color.White,
                    fontSize = TextSizes.label,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
fun HighlightedText(text: String, fontSize: TextUnit, modifier: Modifier = Modifier) {
    val onLongPress = LocalChipLongPress.current
    // Both branches send the chip's full text to onChipClick on tap. A long-press gesture is
    // attached only when an ancestor provided a handler.
    val clickModifier = if (onLongPress != null) {
        Modifier.longTappable(onClick = { onChipClick(text) }, onLongClick = onLongPress, shape = chipShape)
    } else {
        Modifier.tappable(chipShape, onClick = { onChipClick(text) })
    }
    // Clip comes before drawBehind, so the rectangular hairline stroke is cut by chipShape at the
    // rounded corners.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.then(clickModifier)
            .clip(chipShape)
            .background(dimColor())
            .drawBehind { drawRect(highlightColor(), style = Stroke()) }
            .padding(horizontal = Dimens.spaceM),
    ) {
        // With softWrap off and one line, the chip grows to fit the whole text. The inline keys
        // from buildMarkerStyles match those in buildAnnotatedText because both read the same
        // string.
        Text(
            text = buildAnnotatedText(text),
            color = AppTheme.accent,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            softWrap = false,
            maxLines = 1,
            inlineContent = buildMarkerStyles(fontSize, AppTheme.accent, text),
        )
    }
}

@Composable
fun MessageLabel(text: String) {
    Row(
        modifier = Modifier.padding(bottom = Dimens.spaceS),
        horizontalArrangement = AppTheme.rowArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LexiLogo(size = ChatStyle.labelLogoSize)
        // An empty label leaves only the logo.
        if (text.isNotEmpty()) {
            Text(text, color = AppTheme.textMuted, fontSize = TextSizes.label, maxLines = 1)
        }
    }
}

@Composable
fun LabeledContent(
    label: String,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The first composition starts directly at the target color. Only later changes to highlighted
    // animate between the dim accent and transparent.
    val background by animateColorAsState(
        targetValue = if (highlighted) dimColor() else Color.Transparent,
        animationSpec = AppMotion.highlightSpec(),
    )
    // The background is drawn behind the whole column, label included.
    Column(modifier = modifier.fillMaxWidth().drawBehind { drawRect(background) }) {
        MessageLabel(label)
        content()
    }
}

@Composable
fun ClickableLabel(label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.height(Dimens.controlSize)
            .tappable(CircleShape, onClick = onClick)
            .clip(CircleShape)
            .background(AppTheme.surface)
            .padding(horizontal = Dimens.spaceM),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spaceS),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = AppTheme.accent,
            fontSize = TextSizes.body,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
        // The content description is null because the label text next to the icon already names
        // the action.
        Icon(expandIcon, null, modifier = Modifier.size(Dimens.iconSize), tint = AppTheme.accent)
    }
}

@Composable
fun UserBubble(
    quote: String,
    onQuoteClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    bubbleModifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Centered at the end, the bubble hugs the end edge. Its width is capped at bubbleMaxWidth, so
    // long content wraps instead of filling the row.
    Box(contentAlignment = Alignment.CenterEnd, modifier = modifier.fillMaxWidth()) {
        // The caller's bubbleModifier comes first, so it acts outside the width cap, clip and
        // background.
        Column(
            modifier = bubbleModifier.widthIn(max = ChatStyle.bubbleMaxWidth)
                .clip(bubbleShape)
                .background(AppTheme.surface)
                .padding(horizontal = Dimens.iconSize, vertical = Dimens.spaceM),
        ) {
            // An empty quote shows no QuoteBlock. A null onQuoteClick leaves the quote untappable.
            if (quote.isNotEmpty()) {
                QuoteBlock(quote, onQuoteClick)
            }
            content()
        }
    }
}

@Composable
fun PlanSummary(rows: List<PlanItem>, modifier: Modifier = Modifier) {
    // Only Done counts as finished. Now and any other status count toward the total but not toward
    // done.
    val done = rows.count { it.status == PlanStatus.Done }
    Column(
        modifier = modifier.fillMaxWidth().cardSurface(Radii.large, Color.White).padding(Dimens.iconSize),
        verticalArrangement = Arrangement.spacedBy(Dimens.spaceS),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.spaceS),
            horizontalArrangement = AppTheme.rowArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LexiLogo(size = ChatStyle.planLogoSize)
            Text(
                text = StringUtils.translate("chat_plan").uppercase(),
                modifier = Modifier.weight(1f),
                color = AppTheme.textSecondary,
                fontSize = TextSizes.label,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = ChatStyle.labelLetterSpacing,
            )
            // The template gets done and total in that order, for example 2 and 5.
            Text(
                text = StringUtils.translate("chat_plan_count", done, rows.size),
                color = AppTheme.textSecondary,
                fontSize = TextSizes.caption,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Box(
            modifier = Modifier.padding(bottom = Dimens.spaceM)
                .fillMaxWidth()
                .height(Dimens.spaceS)
                .clip(tileShape)
                .background(ChatStyle.trackColor),
        ) {
            // The fill fraction is done divided by total: 2 of 5 rows fills 0.4 of the track. An
            // empty list uses 0 instead of the NaN that 0f divided by 0 would give.
            Box(
                Modifier.fillMaxWidth(if (rows.isEmpty()) 0f else done.toFloat() / rows.size)
                    .height(Dimens.spaceS)
                    .clip(tileShape)
                    .background(AppTheme.accent),
            )
        }
        // Rows are drawn in list order, one PlanRow each.
        for (row in rows) {
            PlanRow(row)
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OptionPicker(options: List<String>, onPick: (String) -> Unit) {
    FlowRow(
        horizontalArrangement = AppTheme.rowArrangement,
        verticalArrangement = Arrangement.spacedBy(Dimens.spaceM),
    ) {
        for (option in options) {
            // Each option becomes its own ClickableLabel that hands its string back. Duplicate
            // strings produce separate chips that report the same value.
            ClickableLabel(option) { onPick(option) }
        }
    }
}

@Composable
fun QuoteBlock(text: String, onClick: (() -> Unit)?) {
    Column(
        modifier = Modifier.padding(bottom = Dimens.spaceM)
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.tappable(buttonShape, onClick = onClick) else Modifier)
            .clip(buttonShape)
            .background(Color.White.copy(alpha = 0.7f))
            .drawBehind { drawRect(AppTheme.accent, size = Size(ChatStyle.quoteBarWidth.toPx(), size.height)) }
            .padding(
                start = ChatStyle.quoteBarWidth + Dimens.spaceM,
                top = Dimens.spaceS,
                end = Dimens.spaceM,
                bottom = Dimens.spaceS,
            ),
    ) {
        LexiLogo(size = ChatStyle.quoteLogoSize)
        // Long quotes stop at three lines with an ellipsis. Markers are keyed by offsets into the
        // full text, so a match past the cut simply is not displayed.
        Text(
            text = buildAnnotatedText(text),
            color = AppTheme.textSecondary,
            fontSize = TextSizes.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            inlineContent = buildMarkerStyles(TextSizes.body, AppTheme.textSecondary, text),
        )
    }
}

@Composable
fun StatusPill(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.height(Dimens.spaceM + Dimens.controlSize)
            .pillSurface(Radii.large, Color.White.copy(alpha = 0.9f))
            .padding(start = Dimens.spaceS, end = Dimens.iconSize),
        horizontalArrangement = AppTheme.rowArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.size(Dimens.controlSize).clip(CircleShape).background(AppTheme.surface),
        ) {
            Icon(ChatIcons.Check, null, modifier = Modifier.size(Dimens.iconSize), tint = AppTheme.accent)
        }
        Text(
            text = text,
            color = AppTheme.textPrimary,
            fontSize = ChatStyle.smallFontSize,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
        )
    }
}

@Composable
fun PlanRow(item: PlanItem) {
    val status = item.status
    val isNow = status == PlanStatus.Now
    Row(
        modifier = Modifier.fillMaxWidth()
            .height(Dimens.controlSize)
            .then(if (isNow) Modifier.drawBehind { drawRect(dimColor()) } else Modifier),
        horizontalArrangement = AppTheme.rowArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val dotModifier = Modifier.size(Dimens.iconSize).clip(buttonShape)
        // Done draws a filled accent square with a white check, Now draws a surface square with an
        // accent border, and every other status draws only an outline-colored border. Both borders
        // are spaceS / 2 wide.
        when (status) {
            PlanStatus.Done -> Box(contentAlignment = Alignment.Center, modifier = dotModifier.background(AppTheme.accent)) {
                Icon(ChatIcons.Check, null, modifier = Modifier.size(Dimens.spaceM + Dimens.spaceS), tint = Color.White)
            }
            PlanStatus.Now -> Box(
                dotModifier.background(AppTheme.surface).border(Dimens.spaceS / 2, AppTheme.accent, buttonShape),
            )
            else -> Box(dotModifier.border(Dimens.spaceS / 2, AppTheme.outline, buttonShape))
        }
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = if (status == PlanStatus.Done) AppTheme.textMuted else AppTheme.textPrimary,
            fontSize = TextSizes.body,
            fontWeight = if (isNow) FontWeight.SemiBold else null,
            textDecoration = if (status == PlanStatus.Done) TextDecoration.LineThrough else null,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (isNow) {
            Text(
                text = StringUtils.translate("chat_now"),
                color = AppTheme.accent,
                fontSize = TextSizes.label,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

@Composable
fun ghostIconButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.size(Dimens.controlSize + Dimens.spaceM).tappable(CircleShape, onClick = onClick),
    ) {
        Icon(icon, label, modifier = Modifier.size(Dimens.iconSize), tint = AppTheme.iconTint)
    }
}

/**
 * Ranges are inclusive: 5–11 gives 0, 12–16 gives 1 and 17–22 gives 2. Everything else gives 3,
 * including 23, 0–4 and out-of-range values such as -1 or 24. For example, hour 17 gives 2.
 */
fun timeOfDayBucket(hour: Int): Int = when {
    hour in 5..11 -> 0
    hour in 12..16 -> 1
    hour in 17..22 -> 2
    else -> 3
}

/**
 * The color is recomputed on each call, so it follows AppTheme.accent at 0.28 alpha. That is
 * stronger than the 0.12 fill from dimColor, which lets the chip's outline show against its own
 * background.
 */
fun highlightColor(): Color = AppTheme.accent.copy(alpha = 0.28f)

fun dimColor(): Color = AppTheme.accent.copy(alpha = 0.12f)

// Inline slot sized from the font size that shows the mark in place of a matched word.
fun buildMarkerStyle(fontSize: TextUnit, color: Color, alpha: () -> Float): InlineTextContent {
    // For a 16 sp font, the width is 16 × 1.6593 × 0.945 ≈ 25.09 sp and the height is 16 × 0.945 =
    // 15.12 sp. AboveBaseline places the slot's bottom on the text baseline.
    val width = fontSize * 1.6593f * 0.945f
    val height = fontSize * 0.945f
    return InlineTextContent(
        Placeholder(width = width, height = height, placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline),
    ) {
        LexiMark(fontSize = fontSize, color = color, alpha = alpha)
    }
}

/**
 * Regex matches never overlap, so start offsets are unique within one string. For example, a match
 * at offset 3 gets the key "mark3".
 */
fun markKey(start: Int): String = "mark$start"

/**
 * The map keeps match order and is empty when nothing matches. Every slot gets a constant alpha of
 * 1f, so all marks draw fully opaque.
 */
fun buildMarkerStyles(fontSize: TextUnit, color: Color, text: String): LinkedHashMap<String, InlineTextContent> {
    val styles = LinkedHashMap<String, InlineTextContent>()
    for (match in markRegex.findAll(text)) {
        styles[markKey(match.range.first)] = buildMarkerStyle(fontSize, color) { 1f }
    }
    return styles
}

/**
 * For "Ask Lexi now" the match spans 4..7: "Ask " is appended, then inline "mark4" with "Lexi" as
 * alternate text, then " now".
 */
fun buildAnnotatedText(text: String): AnnotatedString = buildAnnotatedString {
    var start = 0
    for (match in markRegex.findAll(text)) {
        append(text, start, match.range.first)
        appendInlineContent(markKey(match.range.first), match.value)
        // range.last is inclusive, so adding 1 gives the exclusive start of the text after the
        // match.
        start = match.range.last + 1
    }
    // This appends the tail after the last match, or the whole string when there are no matches.
    append(text, start, text.length)
}
