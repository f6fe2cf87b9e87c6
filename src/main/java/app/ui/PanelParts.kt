package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

// The panels' pieces that PanelKt names.

/** A panel's ground: [color] in [shape], its content clipped to it. */
fun Modifier.nearBackgroundShaped(color: Color, shape: Shape): Modifier = clip(shape).background(color, shape)

/** Takes the taps on this part, so that what lies under it (a scrim) does not get them. */
fun Modifier.consumeTouches(): Modifier = pointerInput(Unit) { detectTapGestures { } }

/** The fill behind selected text: the theme's accent, faint. */
val selectionHighlight: Color get() = AppTheme.accentColor.copy(alpha = 0.3f)

/** The logo, LexiLogo's wordmark, [size] high. */
@Composable
fun renderLogo(size: Dp) = LexiLogo(with(LocalDensity.current) { size.toSp() })
