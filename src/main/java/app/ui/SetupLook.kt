package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Motion specs and small pieces of look that the setup screens (and Motion.kt) call.

fun <T> enterSpec(): FiniteAnimationSpec<T> = tween(300)

fun <T> exitSpec(): FiniteAnimationSpec<T> = tween(200)

fun <T> softSpec(): FiniteAnimationSpec<T> = tween(600)

/** Colour changes. */
fun <T> fadeSpec(): FiniteAnimationSpec<T> = tween(200)

/** Size and turn changes. */
fun <T> motionSpec(): FiniteAnimationSpec<T> = tween(300)

/** Wraps a tap: a light haptic tick, then the action. */
@Composable
fun rememberFeedback(): (() -> Unit) -> Unit {
    val haptic = LocalHapticFeedback.current
    return remember(haptic) {
        { action ->
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            action()
        }
    }
}

/** A card: rounded, raised by [elevation] dp, on the card colour. */
fun surfaceCard(radius: Dp, elevation: Int, modifier: Modifier): Modifier {
    val shape = RoundedCornerShape(radius)
    return modifier.shadow(elevation.dp, shape).clip(shape).background(AppTheme.cardColor)
}

/** Rises into place by [distance], the [order]th item of a list starting a little after the one before. */
fun Modifier.appearIn(distance: Dp, order: Int): Modifier = rise(distance.value, order * 40)

/** An icon on a round tinted badge. */
@Composable
fun iconBadge(icon: ImageVector, description: String?) {
    Box(
        Modifier.size(DimensionConstants.large * 2).clip(CircleShape).background(AppTheme.accentColor.copy(alpha = 0.1f)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, description, Modifier.size(DimensionConstants.large), tint = AppTheme.accentColor)
    }
}

/** Clips to corners of [radius], then fills with [color]. */
fun Modifier.roundedBackground(radius: Dp, color: Color): Modifier = clip(RoundedCornerShape(radius)).background(color)

/** The setup scene behind the steps, while [visible] (ThemedSectionSupport's section: the scene, shaded and dimmed). */
@Composable
fun backdrop(visible: Boolean) {
    if (visible) ThemedSectionSupport.renderThemedSection(true, currentComposer, 0)
}

/** The AI step's sign-in look: the success banner and the status line under the sign-in button. */
object SetupStyle {
    val bannerHeight = AppTheme.controlHeight
    val bannerArrangement = Arrangement.spacedBy(Dimens.spacingSm, Alignment.CenterHorizontally)
    val mutedText = AppTheme.secondaryText
    fun accent() = AppTheme.accentColor
    fun successBackground() = AppTheme.accentVariant
}

/** The sign-in status line: its waiting dots, and the text key of a failure. */
object SetupStatus {
    val dotAlphas = listOf(1f, 0.6f, 0.3f)

    /** A failure shows its stored error; with none, the plain failure text. */
    fun errorKey(error: String) = error.ifEmpty { "sign_in_failed" }
}

/** The setup screens' main button: the wizard's next button under the name the AI step calls it. */
@Composable
fun PrimaryButton(label: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier) = navButton(label, enabled, onClick, modifier)
