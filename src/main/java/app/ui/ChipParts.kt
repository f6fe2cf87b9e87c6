package app.ui

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The pieces that ChipKt.kt calls and the tree doesn't hold.

/** Sizes and weights of ChipKt's rows (slotHolder holds the current one). */
data class LabelTitleSpec(
    val contentPadding: Dp,
    val padding: Dp,
    val inset: Dp,
    val spacing: Dp,
    val labelWeight: FontWeight,
    val titleWeight: FontWeight,
    val strokeWidth: Float,
)

/** One line of iconMenu: a badge mark, its title and an optional icon. */
data class OptionItem(val mark: String, val title: String, val icon: ImageVector?)

/** A small caption badge; nothing for an empty text. */
@Composable
fun BadgeText(text: String) {
    if (text.isNotEmpty()) captionText(text, Modifier)
}

/** Compact layout: a short window (a phone on its side) has no room for the bottom bar's space. */
object CompactMode {
    @Composable
    fun isActive(): Boolean = LocalConfiguration.current.screenHeightDp < 480
}

/** The space the screen's own bars take at the top and bottom (none unless a host provides it). */
val LocalTopInset = staticCompositionLocalOf<State<Dp>> { mutableStateOf(0.dp) }
val LocalBottomInset = compositionLocalOf { 0.dp }

/** A study-library entry as expandableCard shows it: ChatItem, the first commit's item of a row. */
typealias ItemEntry = ChatItem

val ItemRow.title: String get() = label
val ItemRow.name: String get() = id
val ItemRow.progress: Int get() = mastery

/** The base languages descriptions are shown in, and the UI language. */
val LocalLabelList = compositionLocalOf { emptyList<String>() }
val LocalLabelLanguage = compositionLocalOf { I18n.locale }

/** A row's description: its translation into the first of [languages] that has one, else into [language], else its meaning. */
fun describeItem(row: ItemRow, languages: List<String>, language: String): String =
    (languages + language).firstNotNullOfOrNull { row.translations[it] } ?: row.meaning

/** Animation specs by role (Motion.kt and SetupLook.kt hold the functions). */
object Motion {
    fun <T> defaultSpec(): FiniteAnimationSpec<T> = motionSpec()
    fun <T> arrowSpec(): FiniteAnimationSpec<T> = motionSpec()
    fun <T> enterSpec(): FiniteAnimationSpec<T> = app.ui.enterSpec()
    fun <T> exitSpec(): FiniteAnimationSpec<T> = app.ui.exitSpec()
    fun <T> scaleSpec(): FiniteAnimationSpec<T> = app.ui.scaleSpec()
    fun <T> exitFadeSpec(): FiniteAnimationSpec<T> = app.ui.exitSpec()
    val easing: Easing = FastOutSlowInEasing
}
