package app.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import r1.a
import registry.setMode
import w0.g

/** The level path the map marks: the learner's level, its words, and the page (its level). */
typealias LevelInfo = PathState
typealias PageSelection = PathState

/** The day board's camera host that ParamForwarder hands camera changes and moves to. */
internal typealias CameraHost = MapController

/** A fit of the board into the view: PositionTransform maps a window point back through it. */
class Transform(val scale: Float, val offsetX: Float, val offsetY: Float)

val PathState.sections get() = levels
val PathState.index get() = current
val PathLevel.entries get() = words
val PathWord.name get() = word
val PathWord.alias get() = label
val PathWord.translation get() = meaning

/** Words with their translations, beside the path's (MapRenderer's dictionary). */
class Dictionary(val entries: List<PathWord>)

enum class ThemeKind { Universe }

/** The map's colours from the app's palette, as packed values (Color.a), and the backdrop's. */
class ColorPulse(palette: Palette, kind: ThemeKind) {
    val accent = palette.accent.a
    val highlight = palette.wash.a
    val background = AppTheme.backgroundColor.a
    val base = background
    val outline = background
    val textPrimary = AppTheme.textPrimary.a
    val textSecondary = AppTheme.textSecondary.a
    val fill = palette.fill
    val glow = palette.accent
    val dust = AppTheme.backgroundColor
    val glowAlphas = listOf(0.18f, 0.12f, 0.08f)
}

typealias RenderConfig = ColorPulse

object MapAnimations {
    fun fadeSpec() = tween<Float>(300)
}

object MotionSpecs {
    fun primary() = tween<Float>(600)
    fun secondary() = tween<Float>(900)
}

/** The map's cached drawing helpers: a projected point, the galaxies' dust arrays and their paint. */
class DustBuffers {
    val scratch = FloatArray(3)
    val cache = HashMap<Long, FloatArray>()
    val paint = Paint().apply { setMode(1) }
}

typealias MapScreenMemo = DustBuffers

/** Dust around each galaxy: its points from starts[i], counts[i] of them. */
class DustField(val clusters: List<Topic>, val starts: IntArray, val counts: IntArray, val xs: FloatArray, val ys: FloatArray, val zs: FloatArray)

/** A scene's dust: per galaxy, eight points a word, spread through its sphere (the same for each run). */
fun dustOf(scene: Scene): DustField {
    val counts = IntArray(scene.clusters.size) { scene.clusters[it].pointCount * 8 }
    val starts = IntArray(counts.size)
    for (i in 1 until counts.size) starts[i] = starts[i - 1] + counts[i - 1]
    val total = counts.sum()
    val xs = FloatArray(total)
    val ys = FloatArray(total)
    val zs = FloatArray(total)
    scene.clusters.forEachIndexed { i, cluster ->
        val random = Random(cluster.id)
        for (k in starts[i] until starts[i] + counts[i]) {
            val r = cluster.radius * sqrt(random.nextFloat())
            val a = random.nextFloat() * 6.2831855f
            val b = random.nextFloat() * 2f - 1f
            val ring = sqrt(1f - b * b)
            xs[k] = cluster.x + r * ring * kotlin.math.cos(a)
            ys[k] = cluster.y + r * b
            zs[k] = cluster.z + r * ring * kotlin.math.sin(a)
        }
    }
    return DustField(scene.clusters, starts, counts, xs, ys, zs)
}

// The map's effects, each the body of a LaunchedEffect.

/** The galaxies' reveal, once per scene. */
fun GraphSetupEffect(graph: GraphState, gate: MutableFloatState, completion: Any?): suspend CoroutineScope.() -> Unit =
    { AnimationLoopCoroutine(graph, gate).invokeSuspend() }

/** The camera's slow drift once the reveal is over. */
fun CameraSyncEffect(
    nav: NavigationState, moving: MutableState<Boolean>, gate: MutableFloatState, job: MutableState<Job?>, cached: CameraPose?,
    slots: Array<out CameraPose?>, scene: Scene, bounds: FloatArray, completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    WaveAnimationJob(nav, moving, gate, job, cached ?: fitCamera(scene, null, 62), slots as Array<CameraPose>, scene, bounds).run()
}

/**
 * Each return from a galaxy (NavigationState.focusRequest) brings the camera back to the whole
 * space and drops the picked word; the map opens there too.
 */
fun FocusChangeEffect(
    nav: NavigationState, scope: CoroutineScope, job: MutableState<Job?>, moving: MutableState<Boolean>, cached: CameraPose?,
    slots: Array<out CameraPose?>, scene: Scene, bounds: FloatArray, completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    val whole = fitCamera(scene, nav.pose.value ?: cached, 62)
    val now = nav.pose.value
    if (now == null) {
        nav.setSelection(whole)
    } else if (!MapMath.posesMatch(now, whole)) {
        MapRenderer.resetMoveState(job, moving)
        scope.launch(block = LoadSuspendAction(now, whole, nav, null, 3)).also { job.value = it }.join()
    }
    nav.selectedIndex.g(-1)
}

/** Flies to the word picked on the card. */
fun FocusPointAction(
    nav: NavigationState, scene: Scene, scope: CoroutineScope, job: MutableState<Job?>, moving: MutableState<Boolean>,
    cached: CameraPose?, slots: Array<out CameraPose?>, bounds: FloatArray,
): (Any?) -> Any? = { MapRenderer.moveToNode(nav, scene, scope, job, moving, cached, slots, bounds, it as Int) }

/** The map's canvas, as the start and the tests find it. */
fun SemanticsAction(kind: Int): SemanticsPropertyReceiver.() -> Unit = { testTag = "map" }

/** Galaxies by their distance from [from], nearest first. */
fun ClusterComparator(kind: Int, from: Topic) = compareBy<Topic> {
    (it.x - from.x) * (it.x - from.x) + (it.y - from.y) * (it.y - from.y) + (it.z - from.z) * (it.z - from.z)
}

/** Arrays by their element [index]. */
fun ArrayComparator(index: Int) = compareBy<FloatArray> { it[index] }

/** Taps on the map: a double tap zooms in around the point (DecayAnimation), a tap picks (TouchHitHandler). */
class TapGestureHandler(
    private val width: Float, private val height: Float, private val top: Float, private val bottom: Float,
    private val scope: CoroutineScope, private val job: MutableState<Job?>, private val moving: MutableState<Boolean>,
    private val nav: NavigationState, private val cached: CameraPose?, private val slots: Array<out CameraPose?>,
    private val scene: Scene, private val bounds: FloatArray, private val graph: GraphState, private val slop: Float,
    private val onPick: (() -> Unit)?,
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() = detectTapGestures(
        onDoubleTap = DecayAnimation(width, height, top, bottom, scope, job, moving, nav, cached ?: fitCamera(scene, null, 62), slots as Array<CameraPose>, scene, bounds)::invoke,
        onTap = { TouchHitHandler(graph, scene, onPick ?: {}, scope, nav, slop, job, moving, cached, slots, bounds).invoke(it) },
    )
}

object ChartUtils {
    /** A point's radius at size class [level] and [zoom]. */
    fun pointRadius(level: Int, zoom: Float) = BaseDp * MapRenderer.scaleForLevel(level, zoom) / 2f

    fun labelFor(names: Map<*, *>?, scene: Scene, rows: androidx.compose.runtime.State<*>?, index: Int) =
        @Suppress("UNCHECKED_CAST") MapRenderer.localizeName(names as Map<String, String>, scene, rows as androidx.compose.runtime.State<List<String>>, index)

    fun currentCamera(nav: NavigationState, cached: CameraPose?, slots: Array<out CameraPose?>, scene: Scene, bounds: FloatArray) =
        MapRenderer.resolveSelectedNode(nav, cached, slots, scene, bounds)
}

object SelectionPanel {
    /**
     * The picked word's card: the word and its translation (a tap opens the word), and how many links
     * around it the map shows (a tap shows more).
     */
    fun SelectionCard(
        scene: Scene, index: Int, label: String, hops: Int, modifier: Modifier, onFocus: (Any?) -> Any?,
        onOpen: kotlin.jvm.functions.Function0<*>, onHops: kotlin.jvm.functions.Function0<*>, composer: Composer, changed: Int,
    ) {
        val card: @Composable () -> Unit = {
            Row(modifier.padding(Dimensions.spacingMedium)) {
                Column(Modifier.clickable { onOpen.invoke() }.padding(Dimensions.spacingSmall)) {
                    Text(scene.names[index], color = AppTheme.textColor)
                    if (label.isNotEmpty()) Text(label, color = AppTheme.secondaryText)
                }
                Text("⟷ $hops", Modifier.clickable { onHops.invoke() }.padding(Dimensions.spacingSmall), color = AppTheme.accentColor)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (card as (Composer, Int) -> Unit)(composer, changed)
    }
}

// The frame's drawing helpers (FrameRenderer).
val EdgeMarginDp = 12.dp
val MinRadiusDp = 4.dp
val BaseDp = 6.dp
val LabelTextColor = AppTheme.textPrimary.a

/** The size a camera's zoom step is measured against. */
val cameraReferenceSize = 48.dp

/** 0 below [from], 1 above [to], smooth between (either order). */
fun smoothStep(from: Float, to: Float, x: Float): Float {
    val t = ((x - from) / (to - from)).coerceIn(0f, 1f)
    return t * t * (3f - 2f * t)
}

/** The galaxy the camera is inside of, else -1. */
fun focusedCluster(scene: Scene, camera: CameraPose) = scene.clusters.firstOrNull {
    val dx = it.x - camera.cx
    val dy = it.y - camera.cy
    val dz = it.z - camera.cz
    dx * dx + dy * dy + dz * dz <= it.radius * it.radius && camera.distance <= it.radius * 4f
}?.id ?: -1

/** Kept for its call: FrameContext projects each frame from the camera itself. */
fun prepareProjection(camera: CameraPose) = Unit

/** [count] points (x, y pairs) of [points] as round dots. */
fun drawPointBatch(canvas: androidx.compose.ui.graphics.Canvas, points: FloatArray, count: Int, paint: Paint) =
    canvas.nativeCanvas.drawPoints(points, 0, count * 2, paint.asFrameworkPaint())

typealias FrameContext = CircleProjector
typealias Projection = CircleProjector
typealias ViewportBounds = CircleProjector
typealias FrameBuffers = GraphState
typealias DayIndex = GraphState
typealias ChartDrawer = FrameRenderer
typealias MapScreenContent = ChartLayoutContent
typealias MapScreenRestart = app.MapRecompose
typealias CameraFocusEffect = ChartUpdateCoroutine
typealias TransformGestureHandler = ViewportDragHandler
typealias OpenSelectionAction = DeferredCallback
typealias NavigationAction = ActionLambda
typealias PoseAnimation = LoadSuspendAction
typealias DecayFrame = LoadSuspendAction
typealias CameraRestoreJob = LoadSuspendAction
typealias CameraUpdate = EventForwarder
typealias LinkLabelFilter = CandidateFinder
typealias NodeLabelFilter = PositionCalculator
typealias LabelSizer = BoundsCheck
typealias GraphDrawing = MapRenderer

/**
 * The map's backdrop (GradientDrawer, kind 0): the base colour, the glow around its light, the soft
 * blobs, then the faint grid and the two passes of scattered points.
 */
fun BackgroundPainter(
    palette: ColorPulse, lowerBandY: Float, ambientRadius: Float, lightCenter: Long, blobs: List<*>,
    points: Triple<List<*>, List<*>, List<*>>, scaleX: Float, glow: androidx.compose.ui.graphics.Brush, scaleY: Float,
): (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit = { scope ->
    scope.drawRect(Color(palette.base.toULong()))
    scope.drawCircle(glow, ambientRadius, androidx.compose.ui.geometry.Offset(lightCenter))
    val tint = Color(palette.highlight.toULong())
    for (blob in blobs) {
        val (at, size) = blob as Pair<*, *>
        val offset = at as androidx.compose.ui.geometry.Offset
        val extent = size as androidx.compose.ui.geometry.Size
        scope.drawOval(
            tint.copy(alpha = 0.12f), androidx.compose.ui.geometry.Offset(offset.x * scaleX, offset.y * scaleY),
            androidx.compose.ui.geometry.Size(extent.width * scaleX, extent.height * scaleY),
        )
    }
    val dot = 1.2f * scope.density
    points.first.forEach { scope.drawCircle(tint.copy(alpha = 0.10f), dot, it as androidx.compose.ui.geometry.Offset) }
    points.second.forEach { scope.drawCircle(tint.copy(alpha = if ((it as androidx.compose.ui.geometry.Offset).y < lowerBandY) 0.35f else 0.2f), dot, it) }
    points.third.forEach { scope.drawCircle(tint.copy(alpha = 0.5f), dot * 1.6f, it as androidx.compose.ui.geometry.Offset) }
}

/** A camera animation's frame (AnimatedFloatUpdate) as animate's block. */
fun CameraLerp(nav: NavigationState, from: CameraPose, to: CameraPose, mode: Int): (Float, Float) -> Unit {
    val frame = AnimatedFloatUpdate(nav, from, to, mode)
    return { value, velocity -> frame.invoke(value, velocity) }
}

/** The map's screen: its pages start on the first. */
object CosmosScreen {
    const val DEFAULT_INDEX = 0

    /** The scene's first [count] words, one a line; a tap hands the word's index to [onPick]. */
    @JvmStatic
    @Composable
    fun renderOwnedItems(scene: Scene, count: Int, modifier: Modifier, onPick: (Int) -> Unit) {
        Column(modifier) {
            scene.names.take(count).forEachIndexed { index, name ->
                Text(name, Modifier.clickable { onPick(index) })
            }
        }
    }
}

/** The backdrop's layer (ColorUtils.ColorPickerItem): drawn offscreen, so its glow blends within it. */
class LayerLambda(kind: Int) : (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {
    override fun invoke(layer: androidx.compose.ui.graphics.GraphicsLayerScope) {
        layer.compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen
    }
}

/** ColorUtils.ColorPickerItem's restart: the same call again, with the caller's flags. */
class ScreenContentLambda(
    private val state: ColorPulse, private val hue: Float, private val modifier: Modifier,
    private val content: androidx.compose.runtime.internal.ComposableLambda, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ColorUtils.themedSurface(state, hue, modifier, content, composer, w0.r_2.K(changed or 1))
}

