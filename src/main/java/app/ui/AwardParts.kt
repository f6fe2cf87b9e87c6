package app.ui

import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.SoundPool
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

// The award's parts that AwardScreenKt.kt calls (its motion, sound, art and button), the JSON readers the
// award is parsed with, and the award's views as their callers name them.

/** The motion of the award's ring, stars and rows. */
fun <T> standardSpec(): FiniteAnimationSpec<T> = tween(400)

/** A player of the assets' short sounds (`sounds/<name>.wav`); a sound that can't be loaded stays silent. */
@Composable
fun rememberSoundPlayer(): (String) -> Unit {
    val context = LocalContext.current
    val pool = remember {
        SoundPool.Builder().setMaxStreams(1)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build()
            .apply { setOnLoadCompleteListener { pool, id, status -> if (status == 0) pool.play(id, 1f, 1f, 1, 0, 1f) } }
    }
    DisposableEffect(pool) { onDispose { pool.release() } }
    return remember(pool) { { name -> runCatching { context.assets.openFd("sounds/$name.wav").use { pool.load(it, 1) } } } }
}

/** The art of an animation of the assets (`anim/<name>.png`), shown still; nothing when it can't be read. */
@Composable
fun AssetAnimation(name: String, modifier: Modifier) {
    val context = LocalContext.current
    val image = remember(name) { runCatching { context.assets.open("anim/$name.png").use { BitmapFactory.decodeStream(it).asImageBitmap() } }.getOrNull() }
    if (image != null) Image(image, null, modifier)
}

/** The app's filled button with its [text]. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    Button(onClick, modifier) { Text(text, fontWeight = FontWeight.SemiBold) }
}

/** A slow sway to either side. */
@Composable
fun Modifier.wobble(): Modifier {
    val angle by rememberInfiniteTransition("wobble").animateFloat(-6f, 6f, infiniteRepeatable(tween(900), RepeatMode.Reverse), "angle")
    return graphicsLayer { rotationZ = angle }
}

/** The award's level, by which the path's levels (PathLevel.id) match it, and whether it was taken: its open flag,
 *  false for a new award (the banner of a completed level's award is highlighted until then). */
val Award.id get() = level
val Award.claimed get() = open

fun JsonElement.jsonList(key: String): List<JsonElement> = ((this as? JsonObject)?.get(key) as? List<*>).orEmpty().filterIsInstance<JsonElement>()

fun JsonElement.jsonInt(key: String, default: Int) = (this as? JsonObject)?.getInt(key, default) ?: default

fun JsonElement.asText() = (this as? JsonPrimitive)?.contentOrNull ?: ""

/** The award's views as Java and Kotlin callers name them (AwardScreenKt.x); AwardScreenKt.kt's facade is AwardScreenKtKt. */
object AwardScreenKt {
    @JvmStatic
    @Composable
    fun AwardScreen(award: Award, learned: Boolean, onDone: () -> Unit) = app.ui.AwardScreen(award, learned, onDone)

    @JvmStatic
    @Composable
    fun ProgressLabel(percent: Float) = app.ui.ProgressLabel(percent)

    @JvmStatic
    @Composable
    fun StarRow(stars: Int, size: Float, modifier: Modifier, filled: Boolean) = app.ui.StarRow(stars, size.dp, modifier, filled)

    /** A stat's icon and count, shown [delayMillis] after it enters. */
    @JvmStatic
    @Composable
    fun IconBadge(icon: ImageVector, count: Int, delayMillis: Long) {
        val shown = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            delay(delayMillis)
            shown.value = true
        }
        AnimatedVisibility(shown.value, enter = fadeIn(standardSpec())) { StatRow(icon, count, AppTheme.greenColor) }
    }

    /** A stage's award as a banner: its level, stars and counts; highlighted while it waits to be taken. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun AwardBanner(award: Award, highlighted: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(
                Modifier.panel(AppShapes.panel, if (highlighted) AppTheme.accentColor.copy(alpha = 0.12f) else Color.White)
                    .clickable { onClick() }.padding(Dimensions.small),
                horizontalArrangement = Arrangement.spacedBy(Dimensions.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(Logger.text("path_level", award.level), color = AppTheme.inkColor, fontSize = TextSizes.body)
                app.ui.StarRow(countStars(award.right + award.almost + award.wrong, award.right.toFloat()), starSize, filled = false)
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}

/** An entry of the row of awards: an award, or a divider between levels. */
interface AwardRowItem

/** An award in the row of awards, [width] wide: its level and stars; a tap scrolls to it and hands it on ([onOpen]). */
@Composable
fun AwardRowCell(
    award: Award, awards: List<Award>, scope: kotlinx.coroutines.CoroutineScope, listState: androidx.compose.foundation.lazy.LazyListState,
    dividers: List<*>, width: Float, spacing: Float, title: String, onOpen: (Award, Int) -> Unit,
) {
    val index = awards.indexOf(award)
    Column(
        Modifier.size(width.dp).padding(end = spacing.dp).panel(AppShapes.panel, Color.White).clickable {
            scope.launch { listState.animateScrollToItem(index + dividers.size.coerceAtMost(index)) }
            onOpen(award, index)
        }.padding(Dimensions.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title.ifEmpty { Logger.text("path_level", award.level) }, color = AppTheme.inkColor, fontSize = TextSizes.label)
        app.ui.StarRow(countStars(award.right + award.almost + award.wrong, award.right.toFloat()), Dimensions.large, filled = false)
    }
}

/** A word's result: the word, its meaning and the button that reports it. */
@Composable
fun ResultScreen(word: JsonObject, learned: Boolean, onResult: (Any?) -> Any?) {
    Column {
        Text(word.getString("word"), color = AppTheme.inkColor, fontSize = TextSizes.title, fontWeight = FontWeight.SemiBold)
        Text(word.getString("meaning"), color = AppTheme.grayColor, fontSize = TextSizes.body)
        if (learned) Text(localized("award_learned"), color = AppTheme.correctColor, fontSize = TextSizes.body)
        AppButton(localized("award_done"), { onResult(word) }, Modifier)
    }
}

/** The award's mark drawn at a text size (AnimatedIconLambda tints it): a star glyph [size] high. */
object SizedContent {
    @JvmStatic
    @JvmName("render")
    @Composable
    fun render(size: androidx.compose.ui.unit.TextUnit, modifier: Modifier? = null) {
        Text("★", modifier ?: Modifier, fontSize = size)
    }
}
