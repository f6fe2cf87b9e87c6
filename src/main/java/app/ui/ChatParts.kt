package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

// The pieces the chat's components (ChatComponents.kt) call and the tree doesn't hold.

/** A word chip's text and size (ChatComponents.HighlightedText). */
class TextHighlight(val text: String, val fontSize: TextUnit)

/** A list and the item a scroll-down button brings into view (ChatComponents.ScrollDownButton). */
class ScrollTarget(val state: androidx.compose.foundation.lazy.LazyListState, val index: Int)

/** ChatComponents.kt's parts under the name their callers use, and the locals they provide. */
object ChatComponents {
    /** The chat's default icon. */
    @JvmField
    val defaultShape: ImageVector = Icons.MESSAGE_SQUARE_TEXT

    /** [icon] and [text] in [color], in a row (ChatContentLambda's tag 4); [composer] runs it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun iconLabel(icon: ImageVector, text: String, color: Color, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                androidx.compose.material3.Icon(icon, null, tint = color)
                Text(text, color = color)
            }
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /** [text], plainly (functions.ContentLambda's kind 1, moved to PickerContent). */
    @JvmStatic
    @Composable
    fun label(text: String) = Text(text)

    /** [highlight]'s chip (HighlightedText) followed by [content]. */
    @JvmStatic
    @Composable
    fun HighlightedText(highlight: TextHighlight, content: @Composable () -> Unit) =
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            app.ui.HighlightedText(highlight.text, highlight.fontSize)
            content()
        }

    /** ScrollDownButton that first scrolls [target]'s list to its item, then calls [onClick]. */
    @JvmStatic
    @Composable
    fun ScrollDownButton(count: Int, target: ScrollTarget, onClick: () -> Unit) {
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        app.ui.ScrollDownButton(count, {
            scope.launch { target.state.animateScrollToItem(target.index) }
            onClick()
        })
    }

    /** [text] in [color], its web addresses as links (BlockRecord's kind 1). */
    @JvmStatic
    @JvmName("LinkifiedText")
    @Composable
    fun LinkifiedText(text: String, color: Color, modifier: Modifier) = Text(
        androidx.compose.ui.text.buildAnnotatedString {
            var end = 0
            Regex("https?://\\S+").findAll(text).forEach {
                append(text.substring(end, it.range.first))
                withLink(androidx.compose.ui.text.LinkAnnotation.Url(it.value)) { append(it.value) }
                end = it.range.last + 1
            }
            append(text.substring(end))
        },
        modifier, color = color, fontSize = TextSizes.body,
    )

    /** What a tap on a message's item does (its bubble opens the message). */
    @JvmField
    val LocalOnItemClick: ProvidableCompositionLocal<(() -> Unit)?> = staticCompositionLocalOf { null }

    @JvmStatic
    @Composable
    fun ActionButtons(onCopy: () -> Unit, onReply: () -> Unit, onListen: () -> Unit) = app.ui.ActionButtons(onCopy, onReply, onListen)

    /** A quote (ContentLambda4's kind 2): [text] as QuoteBlock shows it, a tap calling [onClick], in [modifier], over [content] in [inner]. */
    @JvmStatic
    @Composable
    fun QuoteBlock(text: String, onClick: () -> Unit, modifier: Modifier, inner: Modifier, content: (androidx.compose.runtime.Composer, Int) -> Any?) =
        androidx.compose.foundation.layout.Column(modifier) {
            app.ui.QuoteBlock(text, onClick)
            androidx.compose.foundation.layout.Box(inner) { content(androidx.compose.runtime.currentComposer, 0) }
        }

    /** A message's bubble in [background] with its [text] in [content]; a tap calls [onClick], a long press hands the text to [onSelect]. */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @JvmName("MessageItem")
    @Composable
    fun MessageItem(text: String, background: Color, content: Color, onSelect: (String) -> Unit, onClick: () -> Unit) {
        Text(
            text,
            Modifier.clip(RoundedCornerShape(Dimensions.large)).background(background)
                .combinedClickable(onLongClick = { onSelect(text) }, onClick = onClick).padding(Dimensions.medium),
            color = content,
            fontSize = TextSizes.body,
        )
    }

    @JvmStatic
    @Composable
    fun LabeledIconButton(icon: ImageVector, label: String, onClick: () -> Unit) = ghostIconButton(icon, label, onClick)

    @JvmStatic
    @Composable
    fun PlanSummary(rows: List<PlanItem>, modifier: Modifier) = app.ui.PlanSummary(rows, modifier)

    /** A section: its [title], then, while [expanded], its [content]. */
    @JvmStatic
    @Composable
    fun CollapsibleSection(title: String, expanded: Boolean, modifier: Modifier, content: androidx.compose.runtime.internal.ComposableLambda) =
        androidx.compose.foundation.layout.Column(modifier) {
            Text(title, color = AppTheme.textPrimary, fontSize = TextSizes.body, fontWeight = FontWeight.Medium)
            if (expanded) content.invoke(currentComposer, 0)
        }

    /** A word in the accent colour that calls [onClick] when tapped. */
    @JvmStatic
    @Composable
    fun ClickableLabel(text: String, onClick: () -> Unit) {
        Text(text, Modifier.clickable(onClick = onClick).padding(Dimensions.small), color = AppTheme.accent, fontSize = TextSizes.body)
    }
}

/** The chat's sizes and colours. */
object ChatStyle {
    val hairline = 1.dp
    val labelLetterSpacing = 0.6.sp
    val quoteBarWidth: Dp = ThemeDefaults.quoteBarWidth
    val labelLogoSize = 12.sp
    val planLogoSize = 14.sp
    val quoteLogoSize = 11.sp
    val bubbleMaxWidth = 300.dp
    val smallFontSize = 13.sp
    val trackColor get() = AppTheme.divider
}

/** Motion of the chat's highlights. */
object AppMotion {
    fun highlightSpec(): FiniteAnimationSpec<Color> = tween(400)
}

/** The glyphs of the message actions and the plan. */
val ReplyGlyph: ImageVector get() = Icons.ARROW_BACK
val ListenGlyph: ImageVector get() = Icons.VOLUME_ICON
val BookPlusGlyph: ImageVector get() = Icons.BOOKMARK
val ExpandGlyph: ImageVector get() = Icons.CHEVRON_RIGHT

/** A step of a plan the teacher shows, with where the learner is in it. */
enum class PlanStatus { Done, Now, Next }

class PlanItem(val title: String, val status: PlanStatus)

/** A highlighted word's chip: a tap says it. */
fun onChipClick(text: String) = AppContextHolder.speak(text)

/** The wordmark at a text's [size]: LexiLogo.java's drawing. */
@Composable
fun LexiLogo(size: TextUnit) = LexiLogo.drawLogo(kb.f_2.C(4294967296L, size.value), Modifier, currentComposer, 0, 0)

/** The wordmark standing in text for the word Lexi. */
@Composable
fun LexiMark(fontSize: TextUnit, color: Color, alpha: () -> Float) =
    Text("Lexi", color = color.copy(alpha = alpha()), fontSize = fontSize, fontWeight = FontWeight.Bold)

fun Modifier.tintedBackground(color: Color, shape: Shape): Modifier = clip(shape).background(color)

fun Modifier.cardSurface(radius: Dp, color: Color): Modifier = roundedBackground(radius, color)

fun Modifier.pillSurface(radius: Dp, color: Color): Modifier = roundedBackground(radius, color)

@OptIn(ExperimentalFoundationApi::class)
fun Modifier.longTappable(onClick: () -> Unit, onLongClick: () -> Unit, shape: Shape): Modifier =
    clip(shape).combinedClickable(onLongClick = onLongClick, onClick = onClick)

/**
 * Whether [next] belongs to the same shown character as [previous]: the second half of a surrogate
 * pair, a combining mark, a variation selector, or either side of a zero-width joiner.
 */
fun isExtendingChar(previous: Char, next: Char): Boolean {
    if (previous.isHighSurrogate() && next.isLowSurrogate()) return true
    if (previous == '\u200D' || next == '\u200D' || next in '\uFE00'..'\uFE0F') return true
    val type = Character.getType(next)
    return type == Character.NON_SPACING_MARK.toInt() || type == Character.ENCLOSING_MARK.toInt() ||
        type == Character.COMBINING_SPACING_MARK.toInt()
}
