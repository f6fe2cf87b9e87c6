package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// The pieces of the home top bar (HomeSections.kt) that the tree doesn't hold.

/** What the title chip says for a while instead of the title (ContentSource is its type in the Java callers). */
typealias Note = ContentSource

class NoteMessage(val text: String) : ContentSource()

object NotePending : ContentSource()

class NoteTests(val count: Int) : ContentSource()

/** A level of the study path, as StudyParser.parseLevels reads it from /api/path. */
typealias BlockItem = PathLevel

/** The week card's days and today's share, as the title chip reads them. */
val CardData.entries: List<Any?> get() = days
val CardData.detail: Float get() = todayShare

typealias TypeScale = TextSizes

/** A ring of [width] around the content. */
fun Modifier.ring(width: Dp, color: Color): Modifier = border(width, color, CircleShape)

/** The app's name as its logo. */
@Composable
fun AppLogo(size: TextUnit, modifier: Modifier) {
    Text("Lexi", modifier, color = AppTheme.accentColor, fontSize = size, fontWeight = FontWeight.Bold)
}

/** The badge of a language code, or null where LanguageSupport has none. */
fun resolveBadge(code: String?): Any? = code?.let { LanguageSupport.normalizeCode(it) }?.let { LanguageSupport.languageCodes[it] }

@Composable
fun BadgeIcon(code: String?, size: Dp) = LanguageSupport.languageBadge(code.orEmpty(), size.value)

/** The chip's lead: today's share as a small ring, dimmed while a note is [pending]. */
@Composable
fun TitleChip(day: Any?, share: Float, pending: Boolean, onClick: () -> Unit) {
    CircularProgressIndicator(
        progress = { share },
        modifier = Modifier.size(Dimensions.iconSize).pressable(CircleShape, onClick = onClick),
        color = if (pending) AppTheme.mutedColor() else AppTheme.accentColor,
        strokeWidth = 3.dp,
    )
}

/** Fades the content out towards its start edge (or its end edge), over [width]. */
fun Modifier.softEdge(width: Dp, start: Boolean): Modifier =
    graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            drawContent()
            drawEdgeFade(if (start) Int.MAX_VALUE else 0, if (start) 0 else Int.MAX_VALUE, width.toPx(), width.toPx(), true)
        }

/** Clips [modifier] to corners of [radius] with a border of [border] dp. */
fun roundedClip(radius: Dp, border: Int, modifier: Modifier): Modifier =
    modifier.clip(RoundedCornerShape(radius)).border(border.dp, AppTheme.accentColor, RoundedCornerShape(radius))

fun Modifier.holdClickable(onClick: () -> Unit, onLongClick: () -> Unit): Modifier = combinedClickable(onClick, onLongClick)

fun shapedBackground(color: Color, modifier: Modifier, shape: Shape): Modifier = modifier.background(color, shape)

@Composable
fun CloseButton(onClose: () -> Unit) = glyphButton(Icons.CLOSE_X, Strings.get("close"), onClose)
