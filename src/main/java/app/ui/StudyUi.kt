/*
 * Draws a round day button with animations. A finished day gets a solid overlay and a heart that
 * pops in, and an open Wave day shows a swaying fill rising to its progress. wavePath builds that
 * fill's outline. shiftColorHsl moves a colour's hue, saturation and lightness.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import k1.l
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

internal val AccentLegacy = Color(0xFFF1F1F6)

@Composable
fun DayButton(day: WeekDay, progress: Float, animateComplete: Boolean, onClick: () -> Unit) {
    val completed = day.mark == DayStatus.Done || animateComplete
    // Only Wave days show progress, clamped to 0..1; any other open day sits empty.
    val target = if (day.mark == DayStatus.Wave) progress.coerceIn(0f, 1f) else 0f
    // Starting from the current state means a day that is already done shows full at once, with no
    // animation from empty.
    val fill = remember { Animatable(if (completed) 1f else target) }
    val pop = remember { Animatable(if (completed) 1f else 0f) }
    val check = remember { Animatable(1f) }
    var wasComplete by remember { mutableStateOf(completed) }
    LaunchedEffect(completed) {
        if (completed) {
            // In order: the fill finishes, then the overlay fades in, then check drops to 0 just
            // as the heart appears and grows back to 1, so the heart pops from nothing.
            fill.animateTo(1f)
            pop.animateTo(1f)
            check.snapTo(0f)
            wasComplete = true
            check.animateTo(1f)
        } else {
            // When a day is no longer done, the heart and overlay vanish at once, and the second
            // effect drains the fill.
            wasComplete = false
            pop.snapTo(0f)
        }
    }
    // This restarts whenever progress or completion changes, and it skips completed days so it
    // does not fight the first effect.
    LaunchedEffect(target, completed) {
        if (!completed) fill.animateTo(target)
    }
    // The wave only moves while the day is still open.
    val clock = if (completed) null else rememberFrameClock()
    Box(
        Modifier.size(DimensionConstants.dayButtonSize)
            .plainClickable(onClick = onClick)
            .clip(CircleShape)
            .drawBehind {
                drawRect(AccentLegacy)
                if (completed) {
                    drawRect(Accent.ink, alpha = pop.value)
                } else {
                    // The amplitude is 5% of the height and the surface sits at height × (1 −
                    // fill). For example, with height 40 and fill 0.25, the surface is at y = 30
                    // and it sways by 2 px.
                    drawPath(wavePath(clock?.value, size.width, size.height, size.height, 0.05f, size.height * fill.value, 4000, 0f), Accent.ink)
                }
            },
        contentAlignment = Alignment.l
    ) {
        if (wasComplete) {
            Icon(
                AppIcons.HEART,
                contentDescription = null,
                modifier = Modifier.size(DimensionConstants.dayIconSize).graphicsLayer {
                    scaleX = check.value
                    scaleY = check.value
                },
                tint = Accent.iconTint
            )
        }
    }
}

internal fun wavePath(seed: Long?, width: Float, baseline: Float, waveHeight: Float, rainStart: Float, verticalUnit: Float, cycle: Int, offset: Float): Path {
    // The seed is wrapped into one cycle and becomes an angle. For example, seed 1000 with cycle
    // 4000 gives a phase of π/2. A null seed gives phase 0.
    val phase = (((seed ?: 0).toLong() % cycle) / cycle.toFloat()) * 2f * 3.1415927f
    return Path().apply {
        // 25 points cover the full width and one whole sine period, so the wave's ends match.
        for (step in 0..24) {
            val x = width * step / 24f
            val y = rainStart * waveHeight * sin(step * 6.2831855f / 24f + phase + offset) + (baseline - verticalUnit)
            if (step == 0) moveTo(x, y) else lineTo(x, y)
        }
        lineTo(width, width)
        lineTo(0f, width)
        close()
    }
}


fun shiftColorHsl(colorKt: Color, hueShift: Float, saturationScale: Float, intensityDelta: Float): Color {
    val r = colorKt.red
    val g = colorKt.green
    val b = colorKt.blue
    val cMax = max(r, max(g, b))
    val cMin = min(r, min(g, b))
    val lightness = (cMax + cMin) / 2f
    val delta = cMax - cMin

    // This gives the hue sector in 0..6. mod wraps negative results, so red-max colours with blue
    // above green still land in range. For example, pure red gives 0.
    val hh = if (delta == 0f) 0f else when (cMax) {
        r -> ((g - b) / delta).mod(6f)
        g -> ((b - r) / delta) + 2f
        else -> ((r - g) / delta) + 4f
    }
    // Greys, where delta is 0, get zero saturation, which also avoids dividing by zero.
    val saturation = if (delta == 0f) 0f else (delta / (1f - abs(2f * lightness - 1f))).coerceIn(0f, 1f)

    return Color.hsl(
        (hh * 60f + hueShift + 360f) % 360f,
        (saturation * saturationScale).coerceIn(0f, 1f),
        (lightness + intensityDelta).coerceIn(0f, 1f),
        colorKt.alpha
    )
}
