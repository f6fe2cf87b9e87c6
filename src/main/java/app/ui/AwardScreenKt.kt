/*
 * Shows the award overlay after a session: a progress ring fills to the share of right answers,
 * then the stars, per-kind counts and, for learned items, a rays-and-trophy badge appear.
 * AwardScreen drives the sequence from one LaunchedEffect that animates the ring, computes the
 * stars with countStars and only then sets finished, which reveals the stats row. parseAward
 * builds the Award it displays from a JSON result list and the optional session item.
 * starThresholds is shared by countStars and StarRow, so the number of earned stars and the number
 * of star slots agree.
 */
package app.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonElement

/**
 * One star per entry; a star is earned when the right-answer fraction reaches its threshold, and
 * StarRow draws exactly this many slots.
 */
internal val starThresholds = listOf(0f, 0.75f, 0.90f)

internal val raysBoxSize = 120.dp
internal val minLabelSize = 96.dp
internal val starSize = 32.dp

@Composable
internal fun AwardScreen(award: Award, learned: Boolean, onDone: () -> Unit) {
    val playSound = rememberSoundPlayer()
    // Holds the displayed right-answer fraction, animated up from 0 once per award.
    val progress = remember { Animatable(0f) }
    val stars = remember { mutableIntStateOf(0) }
    val finished = remember { mutableStateOf(false) }

    // Keyed on award, so a new award restarts the sequence; animateTo suspends, so stars and
    // finished are only set after the ring stops.
    LaunchedEffect(award) {
        val total = award.right + award.almost + award.wrong
        // With 8 right out of 10 results the ring animates to 0.8; an empty result set stays at 0
        // instead of dividing by zero.
        progress.animateTo(if (total > 0) award.right.toFloat() / total else 0f, standardSpec())
        // countStars divides the right count by total itself, so 8 of 10 gives 0.8 and two stars
        // (thresholds 0 and 0.75 met, 0.90 not).
        stars.intValue = countStars(total, award.right.toFloat())
        if (learned) {
            playSound("award")
        }
        finished.value = true
    }

    // Kinds with a zero count are dropped, so the stats row only shows icons for counts that
    // occurred.
    val stats = listOf(
        Triple(AppIcons.check, award.right, AppTheme.correctColor),
        Triple(AppIcons.almost, award.almost, AppTheme.almostColor),
        Triple(AppIcons.cross, award.wrong, AppTheme.wrongColors.getValue(false)),
        Triple(AppIcons.streak, award.best, AppTheme.almostColor)
    ).filter { it.second > 0 }

    Box(
        Modifier
            .fillMaxSize()
            .background(AppTheme.inkColor.copy(alpha = 0.32f), RectangleShape)
            // Swallows taps so nothing behind the overlay reacts.
            .pointerInput(Unit) { detectTapGestures { } }
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.pagePadding + Dimensions.large)
                .fillMaxWidth()
                .panel(AppShapes.panel, Color.White)
                .padding(Dimensions.medium),
            verticalArrangement = Arrangement.spacedBy(Dimensions.small),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (learned) {
                AwardRays()
                Text(
                    localized("award_learned"),
                    color = AppTheme.inkColor,
                    fontSize = FontSizes.title,
                    fontWeight = FontWeight.SemiBold
                )
            }
            ProgressLabel(progress.value)
            StarRow(stars = stars.intValue, size = starSize, filled = true)
            // Hidden until the LaunchedEffect sets finished, so the counts expand in after the
            // ring and stars have settled.
            AnimatedVisibility(
                visible = finished.value,
                enter = expandVertically(standardSpec()) + fadeIn(standardSpec())
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(Dimensions.medium)) {
                    stats.forEach { (icon, count, color) -> StatRow(icon, count, color) }
                }
            }
            AppButton(localized("award_done"), onDone, Modifier.fillMaxWidth())
        }
    }
}

@Composable
internal fun ProgressLabel(percent: Float) {
    // Rounds to a whole percent, e.g. 0.834 gives "83%".
    val label = "${(100 * percent).roundToInt()}%"
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Measures with the same style as the Text below, so the box size matches the text that is
    // actually drawn.
    val textWidth = measurer.measure(
        label,
        TextStyle(fontSize = FontSizes.title, fontWeight = FontWeight.SemiBold)
    ).size.width
    // The ring grows when the text would not fit inside the minimum size.
    val boxSize = maxOf(minLabelSize, Dimensions.labelInset * 2 + with(density) { textWidth.toDp() })
    Box(Modifier.size(boxSize)) {
        Canvas(Modifier.fillMaxSize()) {
            // Starts at the top (-90 degrees) and sweeps clockwise in proportion to percent, so
            // 0.8 sweeps 288 degrees.
            drawArc(
                color = AppTheme.greenColor,
                startAngle = -90f,
                sweepAngle = 360f * percent,
                useCenter = false,
                style = Stroke(width = 4.dp.toPx())
            )
        }
        Text(
            label,
            color = AppTheme.inkColor,
            fontSize = FontSizes.title,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
internal fun StarRow(stars: Int, size: Dp, modifier: Modifier = Modifier, filled: Boolean) {
    Row(
        horizontalArrangement = AppTheme.rowArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The loop always runs starThresholds.size times, so each animateColorAsState call keeps a
        // stable position across recompositions.
        for (i in starThresholds.indices) {
            // Fades each slot between green and gray when stars changes; stars = 2 turns slots 0
            // and 1 green and leaves slot 2 gray.
            val color by animateColorAsState(
                if (i < stars) AppTheme.greenColor else AppTheme.grayColor,
                standardSpec()
            )
            Box(Modifier.size(size)) {
                val active = i < stars
                Icon(
                    AppIcons.star,
                    null,
                    if (active) {
                        // Earned stars are enlarged by 10 percent and get a translucent circle of
                        // their current color behind them.
                        Modifier
                            .fillMaxSize()
                            .graphicsLayer {
                                scaleX = 1.1f
                                scaleY = 1.1f
                            }
                            .drawBehind { drawCircle(color.copy(alpha = 0.3f)) }
                    } else {
                        Modifier.fillMaxSize()
                    },
                    tint = color
                )
                // Only earned stars get the overlay animation, and only when filled is set; it is
                // drawn 20 percent larger than the slot.
                if (filled && i < stars) {
                    AssetAnimation("star", Modifier.size(size * 1.2f))
                }
            }
        }
    }
}

@Composable
internal fun StatRow(icon: ImageVector, count: Int, color: Color) {
    Row(
        horizontalArrangement = AppTheme.rowArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is tinted like the count text, so each result kind reads as one color.
        Icon(icon, null, Modifier.size(Dimensions.medium), tint = color)
        Text(
            count.toString(),
            color = color,
            fontSize = FontSizes.body,
            fontWeight = FontWeight.Medium
        )
    }
}

/** A stat's icon and count in [color] (ContentSlotLambda's badges). */
@Composable
internal fun IconBadge(icon: ImageVector, count: Int, color: Color) = StatRow(icon, count, color)

@Composable
internal fun AwardRays() {
    val context = LocalContext.current
    // Latest accelerometer reading as an offset, written from the sensor callback and read by the
    // animation below.
    val tilt = remember { mutableStateOf(Offset(0f, 0f)) }

    // Follows the device tilt so the badge drifts slightly.
    DisposableEffect(context) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // The x reading is negated and both raw readings are used directly as pixel
                // offsets for the trophy.
                tilt.value = Offset(-event.values[0], event.values[1])
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        // Registered for as long as this composable stays in the composition; keying on context
        // re-registers if the context changes.
        sensorManager.registerListener(
            listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI
        )
        // Unregistering on dispose stops the sensor callbacks once the overlay leaves the screen.
        onDispose { sensorManager.unregisterListener(listener) }
    }

    // Smooths sensor jumps so the trophy glides toward each new tilt instead of snapping to it.
    val animatedTilt = animateValueAsState(
        tilt.value,
        Offset.VectorConverter,
        standardSpec(),
        label = "OffsetAnimation"
    )

    Box(Modifier.size(raysBoxSize)) {
        AssetAnimation("rays", Modifier.fillMaxSize())
        Icon(
            AppIcons.trophy,
            null,
            Modifier
                .size(raysBoxSize * 0.4f)
                .wobble()
                .graphicsLayer {
                    translationX = animatedTilt.value.x
                    translationY = animatedTilt.value.y
                },
            tint = AppTheme.greenColor
        )
    }
}

internal fun parseAward(obj: JsonElement, session: BlockItem?): Award {
    // Results are put in order by their index field, with a missing index counting as 0, because
    // the streak below depends on that order.
    val results = obj.jsonList("results")
        .sortedWith(compareBy { it.jsonInt("index", 0) })
        .map { it.asText() }
    // Anything that is neither correct nor "almost" counts as wrong, taken as the remainder of
    // results.size.
    val right = results.count { it in ResultKinds.correct }
    val almost = results.count { it == "almost" }
    // Longest run of consecutive correct results.
    val streak = results.runningFold(0) { current, result ->
        if (result in ResultKinds.correct) current + 1 else 0
    }.max()
    // A missing stage, or any value outside 1 to the number of known stages, becomes 0.
    val stage = obj.jsonInt("stage", 0).takeIf { it in 1..Stages.all.size } ?: 0
    // Award is a Java class, so its fields go in their order: level, learned, right, almost, wrong,
    // the streak (best), open (saytext) and stage.
    return Award(
        session?.level ?: -1,
        session != null && Stages.isLearned(session),
        right,
        almost,
        results.size - right - almost,
        streak,
        false,
        stage
    )
}

/**
 * Divides ratio by count before comparing, so AwardScreen passes the right count: 9 of 10 gives
 * 0.9 and all three stars, while 7 of 10 gives 0.7 and one star.
 */
internal fun countStars(count: Int, ratio: Float): Int {
    // No results means no stars, and this early return also avoids dividing by zero.
    if (count <= 0) return 0
    var stars = 0
    for (threshold in starThresholds) {
        if (ratio / count >= threshold) stars++
    }
    return stars
}
