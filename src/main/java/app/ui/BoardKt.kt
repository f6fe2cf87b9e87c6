/*
 * Renders the cards and day decorations of a learning board with Jetpack Compose. CardContent
 * reads a task's body type and hands it to one composable per kind; most cards share the white
 * frame from cardModifier and cardFrame and a DayLabel heading. Text cards send their lines
 * through richText, which splits each line with parseLine and swaps words matched by LEXI_PATTERN
 * for inline content under the key "lexi-logo", the key inlineLogo supplies, so the two must stay
 * in step. For a whole day, DayHeader paints the background, WordHighlights strokes each edge as a
 * cubic curve, and WordOverlay places word chips at points on those curves. Stage taps travel back
 * as onStage(card, index), with the index coming from StageList, StageItem or ChoiceButton.
 */
@file:JvmName("BoardKt")
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.em
import app.ui.icons.ArrowRight
import app.ui.icons.Mic
import app.ui.icons.Speaker
import kotlin.math.roundToInt

// Relative heights of the bars in the voice prompt's audio wave.
val WEIGHTS = listOf(3, 3, 2, 1, 2, 2, 1, 1, 2, 2, 2, 3, 2, 1, 2, 1, 1, 1, 1, 2)

/**
 * Draws the remembered path, filled with the accent when filled is true and otherwise outlined
 * with a muted 1.5px stroke. StageItem calls it three times per row to show a stage's stars.
 */
@Composable
fun StarIcon(filled: Boolean) {
    // The path string is parsed once and kept across recompositions, and both fill styles reuse
    // it.
    val path = remember {
        svgPath("M12 2L15.09 8.26L22 9.27L17 14.14L18.18 21.02L12 17.77L5.82 21.02L7 14.14L2 9.27L8.91 8.26Z")
    }
    Canvas(
        modifier = Modifier.size(DimensionConstants.small + DimensionConstants.tiny),
    ) {
        // Scaling by minDimension / 24 around the top-left corner fits path coordinates in 0 to 24
        // into the square canvas. On a 36px canvas the factor is 1.5, so 24 lands at 36. The
        // stroke width is scaled as well, so the outline becomes 2.25px.
        scale(size.minDimension / 24f, pivot = Offset.Zero) {
            if (filled) {
                drawPath(path, Palette.accent)
            } else {
                drawPath(path, Palette.muted, style = Stroke(width = 1.5f))
            }
        }
    }
}

/**
 * Picks the composable by the runtime type of the task's body. card.width sets the size of most
 * cards, and FinalNote also takes card.height. Only ChoiceButton, DayCard and StageList receive
 * callbacks.
 */
@Composable
fun CardContent(
    card: Task,
    onDay: (WordDay) -> Unit,
    onStage: (CardBody, Int) -> Unit,
) {
    when (val body = card.body) {
        is TimeTag -> ChoiceButton(body, onStage)
        is TextCard -> QuoteBlock(body, card.width)
        is DayTable -> PairList(body, card.width)
        is DayRule -> PhotoBlock(body, card.width)
        is WordDay -> DayCard(body, onDay)
        is DayWord -> WordCard(body, card.width)
        is DayQuiz -> OptionList(body, card.width)
        is DayResult -> CaptionPair(body, card.width)
        is DayLevel -> StageList(body, card.width, onStage)
        is DayPhrases -> TitleBlock(body, card.width)
        is FinalNote -> TextBlock(body, card.width, card.height)
        is DayVoice -> VoicePrompt(body, card.width)
    }
}

/**
 * A single-line pill showing the word, a middot with the day, and an arrow in a circle. Tapping
 * anywhere on the row passes the same WordDay back through onDay.
 */
@Composable
fun DayCard(card: WordDay, onDay: (WordDay) -> Unit) {
    Row(
        modifier = Modifier
            .height(CardDimens.row)
            .tappable(CircleShape, onClick = { onDay(card) })
            .panel(Radii.card, Color.White)
            .padding(start = DimensionConstants.medium, end = DimensionConstants.small),
        horizontalArrangement = Palette.spread,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            card.word,
            color = Palette.accent,
            fontSize = FontSizes.body,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1
        )
        Text(
            "\u00b7 ${card.day}",
            color = Palette.muted,
            fontSize = FontSizes.body,
            maxLines = 1
        )
        Box(
            modifier = Modifier
                .size(CardDimens.icon)
                .clip(CircleShape)
                .background(DayColors.today),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                ArrowRight,
                contentDescription = null,
                modifier = Modifier.size(DimensionConstants.medium),
                tint = Palette.accent
            )
        }
    }
}

/**
 * Fills exactly width by height with the soft accent and centres the note's text. It is the only
 * card that takes the task's height as well as its width.
 */
@Composable
@JvmName("TextBlock")
fun TextBlock(card: FinalNote, width: Dp, height: Dp) {
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .drawBehind { drawRect(Palette.accentSoft) }
            .padding(horizontal = DimensionConstants.large),
        contentAlignment = Alignment.Center
    ) {
        Text(
            card.text,
            color = Palette.muted,
            fontSize = FontSizes.body,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows a level as a label, a wrapping row of every stage's duration, one StageItem per stage and,
 * when allowed, a continue button. Every tap calls onStage with this card and a zero-based stage
 * index.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StageList(
    card: DayLevel,
    width: Dp,
    onStage: (CardBody, Int) -> Unit
) {
    // indexOfFirst returns -1 when no stage has the Now status.
    val nowIndex = card.stages.indexOfFirst { it.status == LevelStatus.Now }
    // With no stage in progress, resume after the last finished one. With no finished stage,
    // indexOfLast gives -1, so resumeIndex is 0. If the Now stage is 2, resumeIndex is 2, that
    // same stage.
    val resumeIndex = if (nowIndex < 0) {
        // If every stage is Done, this is stages.size, one past the last index, and that value is
        // what the continue button passes to onStage.
        card.stages.indexOfLast { it.status == LevelStatus.Done } + 1
    } else {
        nowIndex
    }

    Column(modifier = cardModifier(width)) {

        DayLabel(card.title)

        FlowRow(
            modifier = Modifier.padding(bottom = DimensionConstants.small + DimensionConstants.tiny),
            horizontalArrangement = Arrangement.spacedBy(DimensionConstants.tiny),
            verticalArrangement = Arrangement.spacedBy(DimensionConstants.tiny)
        ) {
            card.stages.forEach { stage ->
                Text(stage.duration, color = Palette.muted, fontSize = FontSizes.tiny)
            }
        }

        // Each row reports its own position i, so onStage gets the level card together with the
        // tapped index.
        card.stages.forEachIndexed { i, stage ->
            StageItem(i, stage, onClick = { onStage(card, i) })
        }

        // The continue button is shown only when canContinue is true, and it reports the
        // resumeIndex computed above.
        if (card.canContinue) {
            Box(
                modifier = Modifier
                    .padding(top = DimensionConstants.small + DimensionConstants.tiny)
                    .fillMaxWidth()
                    .height(DimensionConstants.huge)
                    .tappable(CircleShape, onClick = { onStage(card, resumeIndex) })
                    .clip(CircleShape)
                    .background(Palette.accent),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    I18n.text("go_on"),
                    color = Color.White,
                    fontSize = FontSizes.body,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Draws a white chip for each Word-kind edge with non-empty text whose two end nodes are found in
 * the day. Each chip is centred on a point taken either from the edge's explicit offset or from
 * its curve.
 */
@Composable
fun WordOverlay(day: Day, visible: Boolean) {
    // Because it returns before remember, nothing is kept while the overlay is hidden, and the
    // labels are computed again once it becomes visible.
    if (!visible) return
    // Keyed on the day instance by equality, so the labels are recomputed only when a different
    // day is passed in.
    val labels = remember(day) {
        day.edges.filter { it.kind == HighlightKind.Word && it.word.length > 0 }
            .mapNotNull { edge ->
                val from = day.findNode(edge.from.id) ?: return@mapNotNull null
                val to = day.findNode(edge.to.id) ?: return@mapNotNull null
                val text = edge.word
                val offset = edge.labelOffset
                // An explicit offset is relative to day.origin. With origin (100, 40) and offset
                // (12, -8), the label sits at (112, 32).
                val pos = if (offset != null) {
                    Point2(day.origin.x + offset.x, day.origin.y + offset.y)
                } else {
                    // Point on the cubic Bezier curve of the edge at the edge's parameter.
                    val curve = edgeCurve(from, to, edge)
                    // With t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125, which sum to 1.
                    // For x0 to x3 = 0, 10, 20, 30, that gives x = 15.
                    val t = edge.position
                    val u = 1f - t
                    val w0 = u * u * u
                    // threeU is shared between w1 (3u²t) and w2 (3ut²).
                    val threeU = 3f * u
                    val w1 = u * threeU * t
                    val w2 = threeU * t * t
                    val w3 = t * t * t
                    val x = curve.x0 * w0 + curve.x1 * w1 + curve.x2 * w2 + curve.x3 * w3
                    val y = w0 * curve.y0 + w1 * curve.y1 + w2 * curve.y2 + w3 * curve.y3
                    // Screen y grows downward, so subtracting lift moves the label up off the
                    // curve.
                    Point2(x, y - edge.lift)
                }
                text to pos
            }
    }

    Box(
        modifier = Modifier
            .width(day.bounds.width)
            .height(day.bounds.height)
    ) {
        labels.forEach { (text, pos) ->
            Box(
                modifier = Modifier
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        layout(placeable.width, placeable.height) {
                            // The chip reports its own size but is placed so that its centre falls
                            // on pos. A 60 by 24 chip at (112, 32) is placed at (82, 20).
                            placeable.place(
                                (pos.x - placeable.width / 2f).roundToInt(),
                                (pos.y - placeable.height / 2f).roundToInt()
                            )
                        }
                    }
                    .height(CardDimens.chip)
                    .panel(Radii.card, Color.White)
                    .padding(horizontal = CardDimens.chipPadding),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text,
                    color = Palette.accent,
                    fontSize = FontSizes.title,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Strokes every edge whose end nodes are found as a 2px cubic curve, in the accent when visible
 * and muted otherwise. Unlike WordOverlay it draws every kind of edge, and it keeps drawing while
 * hidden.
 */
@Composable
fun WordHighlights(day: Day, visible: Boolean) {
    // Curves are computed once per day by the shared edgeCurve, so the lines line up with the
    // label positions in WordOverlay.
    val curves = remember(day) {
        day.edges.mapNotNull { edge ->
            val from = day.findNode(edge.from.id) ?: return@mapNotNull null
            val to = day.findNode(edge.to.id) ?: return@mapNotNull null
            edge to edgeCurve(from, to, edge)
        }
    }
    val bounds = day.bounds

    Canvas(
        modifier = Modifier
            .width(bounds.width)
            .height(bounds.height)
    ) {
        // A new Path is built for each curve on every draw pass, running from point 0 to point 3
        // with points 1 and 2 as control points.
        curves.forEach { (_, curve) ->
            val path = Path().apply {
                moveTo(curve.x0, curve.y0)
                cubicTo(curve.x1, curve.y1, curve.x2, curve.y2, curve.x3, curve.y3)
            }
            drawPath(path, if (visible) Palette.accent else Palette.muted, style = Stroke(width = 2f))
        }
    }
}

@Composable
fun TitleBlock(card: DayPhrases, width: Dp) {
    // The tilt is a graphicsLayer rotation, which changes only drawing, not layout, so it does not
    // push neighbouring cards. Because the caller's modifier comes first in cardFrame, the whole
    // framed card rotates.
    Column(modifier = cardFrame(Modifier.graphicsLayer { rotationZ = -1f }, width, Palette.frame)) {

        DayLabel(card.title, Palette.labelAccent)

        // The inline map from inlineLogo supplies the content for the "lexi-logo" entries that
        // richText inserts. Line height is 1.45 times the paragraph size.
        Text(
            text = richText(card.phrases),
            color = Palette.ink,
            fontSize = FontSizes.paragraph,
            lineHeight = FontSizes.paragraph * 1.45f,
            inlineContent = inlineLogo(Palette.ink)
        )
    }
}

/**
 * Shows a question above full-width option rows. A selected option gets the soft accent fill and
 * semibold text, and the others get the option fill and light text. No row takes taps here.
 */
@Composable
fun OptionList(
    card: DayQuiz,
    width: Dp,
) {
    Column(modifier = cardModifier(width)) {

        DayLabel(card.title)

        Text(
            card.question,
            modifier = Modifier.padding(bottom = DimensionConstants.small),
            color = Palette.ink,
            fontSize = FontSizes.paragraph,
            fontWeight = FontWeight.SemiBold
        )

        Column(verticalArrangement = Arrangement.spacedBy(DimensionConstants.small)) {
            // Each option is a fixed-height, single-line row, so long option text is cut off
            // rather than wrapped.
            card.options.forEach { option ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(CardDimens.row)
                        .drawBehind { if (option.selected) drawRect(Palette.accentSoft) }
                        .clip(RoundedCornerShape(Radii.small))
                        .background(if (option.selected) Palette.accentSoft else Palette.optionFill)
                        .padding(horizontal = DimensionConstants.medium),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        option.text,
                        color = Palette.ink,
                        fontSize = FontSizes.paragraph,
                        fontWeight = if (option.selected) FontWeight.SemiBold else FontWeight.Light,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Shows a result as its title, a large bold score on one line and the detail in muted text.
 */
@Composable
fun CaptionPair(card: DayResult, width: Dp) {
    Column(modifier = cardModifier(width)) {

        DayLabel(card.title)

        Text(
            card.score,
            color = Palette.accent,
            fontSize = FontSizes.headline,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )

        Text(
            card.detail,
            color = Palette.muted,
            fontSize = FontSizes.body
        )
    }
}

/**
 * A rule card tilted by +1 degree, with the soft accent painted behind at 30% alpha when marked.
 * Character ranges listed in highlights get the soft accent painted behind them, using the last
 * measured text layout.
 */
@Composable
fun PhotoBlock(card: DayRule, width: Dp) {
    // Starts as null on the first composition. onTextLayout stores the result, which triggers a
    // recomposition, so highlights first appear after the first layout pass.
    var textLayout by remember { mutableStateOf<TextLayoutResult?>(null) }

    var textModifier: Modifier = Modifier
    // layered is built while textModifier is still the empty Modifier. Because modifiers are
    // immutable, reassigning textModifier later does not reach the frame.
    val layered = textModifier.graphicsLayer { rotationZ = 1f }
    val modifier = cardFrame(
        if (card.marked) layered.drawBehind { drawRect(Palette.accentSoft, alpha = 0.3f) } else layered,
        width,
        Palette.frame
    )

    Column(modifier = modifier) {

        DayLabel(card.title, Palette.labelAccent)

        val text = richText(card.lines)
        val lineHeight = FontSizes.paragraph * 1.45f
        val inlineContent = inlineLogo(Palette.ink)
        if (card.highlights.isNotEmpty()) {
            // The layout is copied into a local so that the draw lambda uses the value captured in
            // this composition.
            val layout = textLayout
            textModifier = textModifier.composed {
                Modifier.drawBehind {
                    if (layout != null) {
                        // Offsets count the characters of the built text, with markup markers
                        // already removed. getPathForRange takes an exclusive end, so the range
                        // 3..7 becomes getPathForRange(3, 8).
                        card.highlights.forEach { range ->
                            drawPath(layout.getPathForRange(range.first, range.last + 1), Palette.accentSoft)
                        }
                    }
                }
            }
        }

        Text(
            text = text,
            modifier = textModifier,
            color = Palette.ink,
            fontSize = FontSizes.paragraph,
            lineHeight = lineHeight,
            inlineContent = inlineContent,
            onTextLayout = { textLayout = it }
        )
    }
}

/**
 * Shows a header, then one row per pair: the first string in a fixed-width soft badge and the
 * second in muted text beside it, both on a single line.
 */
@Composable
fun PairList(card: DayTable, width: Dp) {
    Column(
        modifier = cardModifier(width),
        verticalArrangement = Arrangement.spacedBy(DimensionConstants.small)
    ) {

        Text(
            card.head,
            color = Palette.muted,
            fontSize = FontSizes.label,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1
        )

        (card.rows as List<Pair<String, String>>).forEach { (word, meaning) ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(DimensionConstants.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge width is fixed by CardDimens.badge, so words of different lengths line
                // their meanings up in one column.
                Box(
                    modifier = Modifier
                        .width(CardDimens.badge)
                        .height(CardDimens.row)
                        .clip(RoundedCornerShape(Radii.small))
                        .background(Palette.accentSoft),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        word,
                        color = Palette.ink,
                        fontSize = FontSizes.tiny,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1
                    )
                }

                Text(
                    meaning,
                    color = Palette.muted,
                    fontSize = FontSizes.small,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * A pill with an optional number dot and a title. It takes taps only when count > 0, the tag
 * parses as an integer and the status is not Next. The parsed tag is the index passed to onStage.
 */
@Composable
fun ChoiceButton(
    card: TimeTag,
    onStage: (CardBody, Int) -> Unit
) {
    val isNow = card.status == LevelStatus.Now
    // Tag "2" gives 2, while an empty or non-numeric tag gives null and turns the tap off.
    val index = card.tag.toIntOrNull()
    val isClickable = card.count > 0 && index != null && card.status != LevelStatus.Next

    Row(
        modifier = Modifier
            .height(CardDimens.row)
            .then(
                if (isClickable) {
                    // isClickable already required index to be non-null, and index is a val, so
                    // the assertion holds inside this lambda.
                    Modifier.tappable(CircleShape, onClick = { onStage(card, index!!) })
                } else Modifier
            )
            .clip(CircleShape)
            .background(DayColors.header)
            .padding(
                start = if (card.tag.length == 0) DimensionConstants.medium else DimensionConstants.small,
                end = DimensionConstants.medium
            ),
        horizontalArrangement = Palette.spread,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The dot is drawn only for a non-empty tag. In that case the start padding above shrinks
        // from medium to small.
        if (card.tag.length > 0) {
            // drawBehind sits before clip in the chain, so the Now halo is not clipped. Its radius
            // equals the dot's full size, twice the dot's own radius, so it spreads half a dot
            // beyond the edge.
            Box(
                modifier = Modifier
                    .size(CardDimens.dot)
                    .drawBehind { if (isNow) drawCircle(Palette.accentSoft, radius = size.minDimension) }
                    .clip(CircleShape)
                    .background(if (card.status == LevelStatus.Next) Palette.muted else Palette.accent),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    card.tag,
                    color = Color.White,
                    fontSize = FontSizes.label,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        Text(
            card.title,
            color = if (isNow) Palette.accent else Palette.muted,
            fontSize = FontSizes.title,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1
        )
    }
}

/**
 * A white card with a title and rich text, using a line height of 1.6 times the paragraph size,
 * looser than the 1.45 used by the phrase and rule cards.
 */
@Composable
fun QuoteBlock(card: TextCard, width: Dp) {
    Column(modifier = cardModifier(width)) {

        DayLabel(card.title)

        Text(
            text = richText(card.lines),
            color = Palette.ink,
            fontSize = FontSizes.paragraph,
            lineHeight = FontSizes.paragraph * 1.6f,
            inlineContent = inlineLogo(Palette.ink)
        )
    }
}

/**
 * Shows a label, a phrase, a bar wave built from WEIGHTS, and a row with a microphone circle and a
 * percentage.
 */
@Composable
fun VoicePrompt(card: DayVoice, width: Dp) {
    Column(modifier = cardModifier(width)) {

        DayLabel(I18n.text("board_voice").uppercase())

        Text(
            "Je veux un caf\u00e9.",
            color = Palette.ink,
            fontSize = FontSizes.phrase,
            fontWeight = FontWeight.Bold
        )

        // Audio wave
        Row(
            modifier = Modifier
                .padding(vertical = DimensionConstants.small)
                .height(DimensionConstants.large),
            horizontalArrangement = Arrangement.spacedBy(DimensionConstants.tiny),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each bar is tiny wide and small times its weight tall, so a weight-3 bar is three
            // times as tall as a weight-1 bar. The row centres the bars vertically at its fixed
            // height.
            WEIGHTS.forEach { weight ->
                Box(
                    modifier = Modifier
                        .width(DimensionConstants.tiny)
                        .height(DimensionConstants.small * weight)
                        .clip(CircleShape)
                        .background(Palette.accent)
                )
            }
        }

        Row(
            horizontalArrangement = Palette.spread,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Microphone button
            Box(
                modifier = Modifier
                    .size(CardDimens.row)
                    .clip(CircleShape)
                    .background(Palette.accent),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Mic,
                    contentDescription = null,
                    modifier = Modifier.size(DimensionConstants.medium),
                    tint = Color.White
                )
            }

            Text(
                "62%",
                color = Palette.accent,
                fontSize = FontSizes.percent,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Shows the headword, gloss, italic example and a listen button. Opening the word and speaking it
 * rely on LocalOpenWord and LocalSpeak, and where a local is null the element is still shown but
 * takes no taps.
 */
@Composable
fun WordCard(
    card: DayWord,
    width: Dp,
) {
    Column(modifier = cardModifier(width)) {

        DayLabel(I18n.text("board_word_card").uppercase())

        // A tap on the word opens its card, where the screen offers one.
        val openWord = LocalOpenWord.current
        Text(
            card.word,
            modifier = if (openWord != null) Modifier.tappable { openWord(card) } else Modifier,
            color = Palette.ink,
            fontSize = FontSizes.headword,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )

        Text(
            card.gloss,
            color = Palette.muted,
            fontSize = FontSizes.paragraph,
            lineHeight = FontSizes.paragraph * 1.45f
        )

        // The single example goes through richText as a one-item list, so markup and the inline
        // logo work here too. remember compares the new list by equality, so the built text is
        // reused while the example string stays the same.
        Text(
            text = richText(listOf(card.example)),
            modifier = Modifier.padding(top = DimensionConstants.small),
            color = Palette.ink,
            fontSize = FontSizes.paragraph,
            fontStyle = FontStyle.Italic,
            inlineContent = inlineLogo(Palette.ink)
        )

        // Listen button
        val speak = LocalSpeak.current
        // The listen button passes the whole DayWord to speak, and its icon carries the only
        // content description on this card.
        Box(
            modifier = Modifier
                .padding(top = DimensionConstants.small)
                .width(DimensionConstants.huge)
                .height(CardDimens.row)
                .then(
                    if (speak != null) {
                        Modifier.tappable(CircleShape, onClick = { speak(card) })
                    } else Modifier
                )
                .clip(CircleShape)
                .background(Palette.accentSoft),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                Speaker,
                contentDescription = I18n.text("board_listen"),
                modifier = Modifier.size(DimensionConstants.medium),
                tint = Palette.accent
            )
        }
    }
}

/**
 * A background block sized to the day's bounds, with a header pill inset at its top-left. kind
 * picks the colours, whether the today prefix is added and whether a repeat button appears.
 */
@Composable
fun DayHeader(
    day: Day,
    kind: HeaderKind,
    onRepeat: () -> Unit,
) {
    val isToday = kind == HeaderKind.Today
    Box(
        modifier = Modifier
            .width(day.bounds.width)
            .height(day.bounds.height)
            .clip(RoundedCornerShape(CardDimens.corner))
            .background(if (isToday) DayColors.today else DayColors.base)
    ) {

        // End padding is small for Open, where the repeat button sits at the pill's end, and
        // medium otherwise.
        Row(
            modifier = Modifier
                .padding(start = DimensionConstants.huge, top = DimensionConstants.large)
                .height(CardDimens.header)
                .clip(CircleShape)
                .background(if (isToday) DayColors.today else DayColors.header)
                .padding(
                    start = DimensionConstants.medium,
                    end = if (kind == HeaderKind.Open) DimensionConstants.small else DimensionConstants.medium
                ),
            horizontalArrangement = Arrangement.spacedBy(DimensionConstants.small + DimensionConstants.tiny),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Both Today and TodayPale add the today prefix, but only Today switches to the today
            // colours.
            Text(
                if (kind == HeaderKind.Today || kind == HeaderKind.TodayPale) {
                    "${I18n.text("today")} \u00b7 ${day.title}"
                } else day.title,
                color = if (isToday) Palette.accent else Palette.muted,
                fontSize = FontSizes.small,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )

            // Only the Open kind shows the repeat button, which calls onRepeat directly.
            if (kind == HeaderKind.Open) {
                Box(
                    modifier = Modifier
                        .height(CardDimens.row)
                        .tappable(CircleShape, onClick = onRepeat)
                        .clip(CircleShape)
                        .background(Palette.accent)
                        .padding(horizontal = DimensionConstants.small + DimensionConstants.tiny),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        I18n.text("board_repeat"),
                        color = Color.White,
                        fontSize = FontSizes.body,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * A single-line semibold heading with bottom padding, used at the top of most cards. The colour
 * defaults to muted.
 */
@Composable
@JvmName("Label")
fun DayLabel(text: String, color: Color = Palette.muted) {
    Text(
        text,
        modifier = Modifier.padding(bottom = DimensionConstants.small),
        color = color,
        fontSize = FontSizes.label,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1
    )
}

/**
 * One stage row: a number chip, the translated title, then the duration for Now or three stars
 * otherwise, plus a count badge when badge is above zero. Next rows take no taps and are drawn
 * muted.
 */
@Composable
fun StageItem(
    index: Int,
    card: DayLevelStage,
    onClick: () -> Unit
) {
    val status = card.status
    val isNow = status == LevelStatus.Now
    val isNext = status == LevelStatus.Next

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .height(CardDimens.row)
            .then(if (isNext) Modifier else Modifier.tappable(RoundedCornerShape(Radii.small), onClick = onClick))
            .clip(RoundedCornerShape(Radii.small))
            .background(if (isNow) Palette.accentSoft else Color.Transparent)
            .padding(horizontal = DimensionConstants.small),
        horizontalArrangement = Palette.spread,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Number chip
        Box(
            modifier = Modifier
                .size(CardDimens.icon)
                .clip(CircleShape)
                .background(if (isNext) Palette.muted else Palette.accent),
            contentAlignment = Alignment.Center
        ) {
            // index is zero-based, so the chip shows index + 1, and stage 0 reads "1".
            Text(
                (index + 1).toString(),
                color = Color.White,
                fontSize = FontSizes.title,
                fontWeight = FontWeight.Bold
            )
        }

        // The title key is the second value of the Stages.titles entry at the same index. An index
        // past the end of that list shows an empty string.
        Text(
            Stages.titles.getOrNull(index)?.second?.let { I18n.text(it) } ?: "",
            modifier = Modifier.weight(1f),
            color = if (isNext) Palette.muted else Palette.ink,
            fontSize = FontSizes.body,
            fontWeight = if (isNow) FontWeight.Bold else FontWeight.SemiBold,
            maxLines = 1
        )

        if (isNow) {
            Text(
                card.duration,
                color = Palette.accent,
                fontSize = StageSizes.duration,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(DimensionConstants.tiny / 2)) {
                // Stars count only for Done stages and are clamped to 0 to 3. stars = 5 gives
                // three filled, and a Done stage with -1 gives none.
                val stars = if (card.status == LevelStatus.Done) card.stars.coerceIn(0, 3) else 0
                repeat(3) {
                    StarIcon(it < stars)
                }
            }
        }

        // The badge is drawn only for a positive count, so zero or a negative count shows nothing.
        if (card.badge > 0) {
            Box(
                modifier = Modifier
                    .height(CardDimens.dot)
                    .clip(CircleShape)
                    .background(Palette.badgeFill)
                    .padding(horizontal = DimensionConstants.tiny / 2 + DimensionConstants.tiny),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    card.badge.toString(),
                    color = Palette.badgeText,
                    fontSize = FontSizes.label,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }
        }
    }
}

val MARKUP_PATTERN = Regex("""\*\*(.+?)\*\*|//(.+?)//|~~(.+?)~~""")

/**
 * Matches only the three listed case forms, and only as whole words: "lexicon" does not match,
 * because \b fails between "i" and "c".
 */
val LEXI_PATTERN = Regex("""\b(lexi|Lexi|LEXI)\b""")

// Splits a line into plain, **bold**, //italic// and ~~struck~~ segments.
fun parseLine(line: String): ArrayList<TextSegment> {
    val result = ArrayList<TextSegment>()
    var pos = 0
    for (m in MARKUP_PATTERN.findAll(line)) {
        // Any text between the previous match and this one becomes a plain segment.
        if (m.range.first > pos) result.add(TextSegment(line.substring(pos, m.range.first)))
        val bold = m.groupValues[1]
        val italic = m.groupValues[2]
        val strike = m.groupValues[3]
        result.add(
            when {
                // Only the group whose alternative matched is non-empty. In "a //b// c" the groups
                // are "", "b" and "".
                bold.length > 0 -> TextSegment(bold, bold = true)
                italic.length > 0 -> TextSegment(italic, italic = true)
                else -> TextSegment(strike, strike = true)
            }
        )
        // range.last is inclusive, so the scan resumes just past the closing marker.
        pos = m.range.last + 1
    }
    // Trailing text becomes a last plain segment. An empty line gives an empty list, so richText
    // adds nothing for it except the separating newline.
    if (pos < line.length) result.add(TextSegment(line.substring(pos)))
    return result
}

/**
 * Adds the width, the rounded panel in the given colour and medium padding after the caller's
 * modifier, so modifiers the caller puts first, such as a rotation, wrap the whole framed card.
 */
fun cardFrame(modifier: Modifier, width: Dp, color: Color): Modifier {
    return modifier
        .width(width)
        .panel(Radii.card, color)
        .padding(DimensionConstants.medium)
}

/**
 * The plain white frame shared by most cards.
 */
fun cardModifier(width: Dp): Modifier {
    return cardFrame(Modifier, width, Color.White)
}

/**
 * The placeholder is sized in em, so it scales with the font: at 16sp it is about 25.1 by 15.1sp,
 * and it is centred on the text line.
 */
fun inlineLogo(color: Color): Map<String, InlineTextContent> {
    return mapOf(
        "lexi-logo" to InlineTextContent(
            Placeholder(
                width = 1.568.em,
                height = 0.945.em,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // drawCircle with no radius uses half the canvas's smaller side, centred, so the
            // circle fits the placeholder's height.
            Canvas(Modifier.fillMaxSize()) { drawCircle(color) }
        }
    )
}

// Builds the styled text of the given lines, replacing the brand word with the inline logo.
@Composable
fun richText(lines: List<String>): AnnotatedString {
    // Rebuilt only when lines changes by equality.
    return remember(lines) {
        buildAnnotatedString {
            lines.forEachIndexed { i, line ->
                if (i > 0) append('\n')
                for (segment in parseLine(line)) {
                    val text = segment.text
                    // A null field in SpanStyle inherits the Text's own style, so plain segments
                    // keep the caller's weight and style.
                    withStyle(
                        SpanStyle(
                            fontWeight = if (segment.bold) FontWeight.SemiBold else null,
                            fontStyle = if (segment.italic) FontStyle.Italic else null,
                            textDecoration = if (segment.strike) TextDecoration.LineThrough else null
                        )
                    ) {
                        var pos = 0
                        // For "try lexi now" this appends "try ", then inline content whose
                        // alternate text is "lexi", then " now". The alternate text keeps the same
                        // length, so character offsets are unchanged.
                        for (m in LEXI_PATTERN.findAll(text)) {
                            append(text.substring(pos, m.range.first))
                            appendInlineContent("lexi-logo", m.value)
                            pos = m.range.last + 1
                        }
                        // Appends whatever follows the last match, or the whole segment when
                        // nothing matched.
                        append(text.substring(pos))
                    }
                }
            }
        }
    }
}

/** A calendar's section (e1.f_2's restart): its [title] and [caption] over its [days], a tap going to [onClick]. */
@Composable
fun calendarSection(days: List<*>, title: String, caption: String, onClick: () -> Unit) {
    // Passes each item's toString, false and the same onClick to WordScreens.PaneTab, so every tab
    // calls one shared callback.
    Column(Modifier.padding(Dimensions.small), verticalArrangement = Arrangement.spacedBy(Dimensions.small)) {
        Text(title, color = AppTheme.ink, fontWeight = FontWeight.Bold)
        Text(caption, color = AppTheme.secondaryText)
        Row(horizontalArrangement = Arrangement.spacedBy(Dimensions.small)) {
            days.forEach { WordScreens.PaneTab(it.toString(), false, onClick) }
        }
    }
}

/** A stage's place in its list and its tap (the form e1.d_2 hands StageItem). */
class StageState(val index: Int, val onClick: () -> Unit)

/**
 * Forwards to the three-argument StageItem, taking the index and the click handler from state.
 */
@Composable
fun StageItem(card: DayLevelStage, state: StageState) = StageItem(state.index, card, state.onClick)

/** A stage's duration, in the accent while it is the stage now, faint while it is next. */
@Composable
fun ChoiceButton(card: DayLevelStage, modifier: Modifier) = Text(
    card.duration, modifier, fontSize = StageSizes.duration,
    color = when (card.status) { LevelStatus.Now -> Palette.accent; LevelStatus.Next -> Palette.muted; else -> Palette.text },
)
