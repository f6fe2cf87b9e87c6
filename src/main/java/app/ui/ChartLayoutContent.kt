/*
 * Builds a 3-D point chart screen as a Function3 with two variants. Variant 0 wraps a fresh
 * variant-1 copy of itself in e1.n_2.c and passes it to z.c_2.a. Variant 1 takes padding values
 * and does the work: it fills the shared sizes array, computes the starting camera into
 * pageIndices[0] once, and derives the points reachable from the selection. It then chains a
 * transform handler, a tap handler and a ChartDrawer onto one modifier, all sharing the same
 * sizes, cameras and scene objects so each sees the others' writes. When a point is selected, a
 * SelectionCard is added beneath it.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.ui.DustBuffers as Palette
import kotlin.jvm.functions.Function0
import w0.*
import a8.*
import e1.*
import i3.g
import i3.h
import i3.B0
import i3.B
import z.a
import z.b

/**
 * Holds every input both variants need. Variant 0 copies all of them unchanged into the variant-1
 * instance, so a new field must also be added to that constructor call. sizes needs at least four
 * slots and pageIndices at least one, because variant 1 writes indices 0 to 3 and index 0.
 */
class ChartLayoutContent(
    val density: i3.c_2,
    val sizes: FloatArray,
    val pageIndices: Array<CameraState?>,
    val scene: PointCloud,
    val pagerState: PageSelection,
    val navState: NavigationState,
    val selectedSlice: CameraState?,
    val scope: pb.w_2,
    val padding: Float,
    val graphState: GraphState,
    val onSelectState: (() -> Unit)?,
    val secondarySlices: Array<CameraState?>,
    val focusState: w0.r2_2,
    val actions: w0.a1_2,
    val dragState: w0.r2_2,
    val colorScheme: Palette,
    val config: RenderConfig,
    val maxLines: Int,
    val labelCache: IntArray,
    val labelMap: Map<Int, BlockItem>,
    val textCache: HashMap<Int, w2.l0_2>,
    val textStyle: w2.n0_2,
    val widthCache: HashMap<Int, w2.l0_2>,
    val sizeIndices: IntArray,
    val positionMap: HashMap<Int, w2.l0_2>,
    val indexMap: HashMap<Int, w2.l0_2>,
    val styleMap: Map<String, String>,
    val lazyState: w0.r2_2,
    val keys: LongArray,
    val onPageChanged: p8.m_2?,
    val minSize: Float,
    val maxSize: Float,
    val startColor: androidx.compose.runtime.MutableState<pb.y0_2?>,
    val endColor: androidx.compose.runtime.MutableState<Boolean>,
    val highlightColor: androidx.compose.runtime.MutableState<CameraPose?>,
    val endShape: w0.u0_2,
    val slotShape: w0.u0_2,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * v2 is the composer and v3 the integer flags in both variants; only variant 1 reads v1, which
     * it casts to z.s_2.
     */
    override fun invoke(v1: Any?, v2: Any?, v3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = v2 as w0.q_2
                val changed = v3 as Int
                // shouldRun is false only when bit 4 is set and bit 0 is clear. For example,
                // changed = 16 gives 16 and false, while changed = 17 gives 17 and true;
                // composer.T then also receives bit 0.
                val shouldRun = (changed and 0x11) != 16
                if (composer.T(changed and 1, shouldRun)) {
                    // The nested instance is identical except for variant 1, so the real content
                    // is built by the else branch below when that instance is invoked.
                    z.c_2.a(
                        z.r1_2.c, null,
                        e1.n_2.c(
                            612807435,
                            ChartLayoutContent(
                                density, sizes, pageIndices, scene, pagerState, navState, selectedSlice, scope,
                                padding, graphState, onSelectState, secondarySlices, focusState, actions, dragState,
                                colorScheme, config, maxLines, labelCache, labelMap, textCache, textStyle, widthCache,
                                sizeIndices, positionMap, indexMap, styleMap, lazyState, keys, onPageChanged, minSize,
                                maxSize, startColor, endColor, highlightColor, endShape, slotShape, 1
                            ),
                            composer
                        ),
                        composer, 3078, 6
                    )
                } else {
                    // Reached when composer.T returns false, so nothing is built in this pass.
                    composer.W()
                }
                return Unit
            }
            else -> {
                val pagerStateRef = pagerState
                // count is the pager index; it selects both the active cluster and the page points
                // used as a fallback below.
                val count = pagerStateRef.index
                val paddingValues = v1 as z.s_2
                val composer = v2 as w0.q_2
                var flags = v3 as Int
                val paddingPx = paddingValues.b
                // If neither bit 1 nor bit 2 is set, one of them is added from
                // composer.f(paddingValues): 4 when it returns true, otherwise 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.f(paddingValues)) 4 else 2
                }
                // shouldRun is false only for bits 1 and 4 set with bit 0 clear. For example,
                // flags 18 gives 18 and false, while flags 20 gives 20 & 0x13 = 16 and true.
                val shouldRun = (flags and 0x13) != 18
                if (composer.T(flags and 1, shouldRun)) {
                    val dp = i3.a_2.h(paddingPx).toFloat()
                    val dp0 = i3.a_2.g(paddingPx).toFloat()
                    val dp1 = density.B(minSize)
                    val dp2 = density.B(maxSize)
                    // sizes is overwritten on every run before any handler is built. The effect,
                    // both handlers, the drawer and ChartUtils.currentCamera all receive this same
                    // array.
                    sizes[0] = dp
                    sizes[1] = dp0
                    sizes[2] = dp1
                    sizes[3] = dp2
                    val cameras = pageIndices
                    val space = scene
                    // The starting camera is computed only while slot 0 is empty. Once it is
                    // filled, later runs keep it even if count or sizes change.
                    if (cameras[0] == null) {
                        val activeCluster = space.clusterForPage(count)
                        // pointSize is twice ChartUtils.pointRadius(0, 1.0f), converted through
                        // density.B; it feeds the scale formula at the end.
                        val pointSize = density.B(ChartUtils.pointRadius(0, 1.0f) * 2.0f)
                        val pagePoints: List<Int> = space.pointsForPage(count)
                        val xs = space.xs
                        val clusters: List<Cluster> = space.clusters
                        // The active cluster must match the id and have at least one point;
                        // otherwise the default camera at the next step is used.
                        val cluster = clusters.firstOrNull { it.id == activeCluster && it.pointCount > 0 }
                        val slice: CameraState
                        if (cluster == null) {
                            slice = SceneMath.defaultCamera(space, null, 62)
                        } else {
                            val clusterId = cluster.id
                            val nonEmpty = clusters.filter { it.pointCount > 0 }
                            // nearest is derived from the non-empty clusters sorted by a
                            // ClusterComparator built around the active cluster. Its ids decide
                            // which points count as context when testing whether the view fits.
                            val nearest: List<Cluster> = b8.p_2.J0(b8.p_2.H0(nonEmpty, ClusterComparator(0, cluster)), 1)
                            val nearestIds: Set<Int> = b8.p_2.S0(nearest.map { it.id })
                            var contextPoints: List<Int> =
                                q7.h_2.C(0, xs.size).filter { nearestIds.contains(space.clusterOf(it)) }
                            // Downsample to at most about 3000 points
                            if (contextPoints.size > 3000) {
                                // The stride is size / 3000 + 1. For example, 7500 points give
                                // stride 3 and keep indices 0, 3, 6 and so on, leaving 2500; 4000
                                // points give stride 2 and leave 2000. Lists of 3000 or fewer are
                                // untouched.
                                contextPoints = contextPoints.filterIndexed { index, _ ->
                                    index % (contextPoints.size / 3000 + 1) == 0
                                }
                            }
                            var clusterPoints: List<Int> =
                                q7.h_2.C(0, xs.size).filter { space.clusterOf(it) == clusterId }
                            // If no point carries the cluster id, page points are used instead,
                            // keeping only indices inside xs so the coordinate lookups below do
                            // not go out of range.
                            if (clusterPoints.isEmpty()) {
                                clusterPoints = pagePoints.filter { it >= 0 && it < xs.size }
                            }
                            // The camera centre comes from the x, y and z values of clusterPoints
                            // via b8.p_2.f0; the other three CameraState values are the same for
                            // every cluster camera.
                            val centerX = b8.p_2.f0(clusterPoints.map { xs[it] }).toFloat()
                            val centerY = b8.p_2.f0(clusterPoints.map { space.ys[it] }).toFloat()
                            val centerZ = b8.p_2.f0(clusterPoints.map { space.zs[it] }).toFloat()
                            val baseCamera = CameraState(centerX, centerY, centerZ, 0.35f, -0.25f, 1.0f)
                            // For example, dp0 = 800, dp1 = 100 and dp2 = 500 give availableHeight
                            // 200. That is below minHeight 240, so fitHeight becomes 240; with dp2
                            // = 200, availableHeight 500 would be used.
                            val availableHeight = dp0 - dp1 - dp2
                            val minHeight = 0.3f * dp0
                            val fitHeight = if (availableHeight < minHeight) minHeight else availableHeight
                            val projected = FloatArray(3)
                            // The upper bound is three times the default camera scale. projected
                            // is a three-float scratch buffer reused by every fitsView call.
                            var scale = SceneMath.defaultCamera(space, null, 62).scale * 3.0f
                            // Binary-search the largest scale at which the nearest clusters still fit
                            if (SceneMath.fitsView(baseCamera, dp, dp0, dp1, dp2, nearest, contextPoints, projected, fitHeight, space, scale)) {
                                // The search runs only if the upper bound fits; otherwise scale
                                // stays at that bound. In each of the 24 steps, a fitting midpoint
                                // replaces scale and a failing one replaces lower. So scale always
                                // holds a value that passed fitsView, and the gap shrinks by half
                                // per step.
                                var lower = 0.0035f
                                for (step in 0 until 24) {
                                    val mid = (lower + scale) / 2.0f
                                    if (SceneMath.fitsView(baseCamera, dp, dp0, dp1, dp2, nearest, contextPoints, projected, fitHeight, space, mid)) {
                                        scale = mid
                                    } else {
                                        lower = mid
                                    }
                                }
                            }
                            // For example, dp = 400 with fitHeight = 240 gives min 240 × 0.9 =
                            // 216.
                            val targetSize = Math.min(dp, fitHeight) * 0.9f
                            var clusterSample: List<Int> =
                                q7.h_2.C(0, xs.size).filter { space.clusterOf(it) == clusterId }
                            // Downsample to at most about 600 points
                            if (clusterSample.size > 600) {
                                clusterSample = clusterSample.filterIndexed { index, _ ->
                                    index % (clusterSample.size / 600 + 1) == 0
                                }
                            }
                            // Only scale differs from baseCamera. It is built from the searched
                            // scale, SceneMath.spreadOf over the sample, targetSize and pointSize,
                            // then passed through q7.h_2.i with 0.0035f and 6.0f.
                            slice = baseCamera.copy(
                                scale = q7.h_2.i(
                                    Math.max(scale, Math.min(scale, SceneMath.spreadOf(space, clusterSample) * targetSize / (pointSize * 3.0f))),
                                    0.0035f, 6.0f
                                )
                            )
                        }
                        // The camera is written into the shared array, so the effect, handlers and
                        // drawer built below all start from it.
                        cameras[0] = slice
                    }
                    // dp3 covers the card offset plus padding and is passed only to the tap
                    // handler and its change check.
                    val dp3 = density.B(Dimens.cardOffset + Dimens.cardPadding)
                    val nav = navState
                    val targetState = nav.target
                    val currentPageIndex = nav.depth
                    val modifier = nav.selectedIndex
                    val pxNav = targetState.value as a8.l_2
                    val selected = selectedSlice
                    val coroutineScope = scope
                    // The effect is rebuilt when any listed input reports a change or the stored
                    // value is the marker w0.l_2.a; otherwise the instance from composer.Q() is
                    // reused. It is then passed to w0.r_2.h together with the value of nav.target.
                    val effectChanged = composer.h(nav) or composer.f(selected) or composer.h(cameras) or
                        composer.h(space) or composer.h(sizes) or composer.h(coroutineScope) or composer.c(dp) or
                        composer.c(dp0) or composer.c(dp1) or composer.c(dp2) or composer.f(density) or
                        composer.h(pagerStateRef)
                    val empty = w0.l_2.a
                    var effect = composer.Q()
                    if (effectChanged || effect === empty) {
                        effect = CameraFocusEffect(
                            nav, coroutineScope, dp, dp0, dp1, dp2, density, space, pagerStateRef, startColor,
                            endColor, selected, cameras, sizes, highlightColor, null
                        )
                        composer.m0(effect)
                    }
                    w0.r_2.h(pxNav, effect as p8.m_2, composer)

                    val selectedIndex = modifier.f()
                    val depth = currentPageIndex.f()
                    // The reachable set depends only on selectedIndex and depth, so it is
                    // recomputed only when one of these two numbers changes or no value is stored
                    // yet.
                    val hopsChanged = composer.d(selectedIndex) or composer.d(depth)
                    var calculated = composer.Q()
                    if (hopsChanged || calculated === empty) {
                        val reachable: Set<Int>?
                        if (modifier.f() >= 0 && currentPageIndex.f() > 0) {
                            val start = modifier.f()
                            val hops = currentPageIndex.f()
                            val graph = space.neighbors
                            // Without a neighbor graph, the result is kb.f_2.J(start) whatever the
                            // hop count.
                            if (graph == null) {
                                reachable = kb.f_2.J(start)
                            } else {
                                // Collect the points reachable within the selected number of hops
                                var frontier: Set<Int> = kb.f_2.J(start)
                                val visited = HashSet<Int>(frontier)
                                // The loop runs once per hop. For example, hops = 2 gives two
                                // passes, each gathering the neighbors of the current frontier.
                                // Each new frontier is computed by b8.j0_2.Q from those neighbors
                                // and visited, then added to visited, and visited becomes the
                                // result.
                                for (hop in 0 until hops) {
                                    val next = ArrayList<Int>()
                                    for (index in frontier) {
                                        b8.u_2.a0(next, graph.neighborsOf(index))
                                    }
                                    frontier = b8.j0_2.Q(b8.p_2.S0(next), visited)
                                    b8.u_2.a0(visited, frontier)
                                }
                                reachable = visited
                            }
                        } else {
                            reachable = null
                        }
                        composer.m0(reachable)
                        calculated = reachable
                    }
                    // spaceKeys is used only by the drawer and by its change check.
                    val spaceKeys = calculated as Set<Int>?

                    val sizedModifier = r1.b0_2.r(z.r1_2.c, 0.0f, 0.0f, null, 524287)
                    var semantics = composer.Q()
                    // The semantics action is created only when the stored value is the marker, so
                    // it is never rebuilt afterwards.
                    if (semantics === empty) {
                        semantics = SemanticsAction(12)
                        composer.m0(semantics)
                    }
                    val baseModifier = t2.q_2.a(sizedModifier, semantics as p8.j_2)

                    // f2.p0_2.b receives only space, dp and dp0 as keys, while the handler object
                    // itself is rebuilt on the wider set of inputs checked below.
                    val transformKeys = arrayOf<Any?>(space, dp, dp0)
                    val transformChanged = composer.h(nav) or composer.f(selected) or composer.h(cameras) or
                        composer.h(space) or composer.h(sizes) or composer.c(dp) or composer.c(dp0) or
                        composer.c(dp1) or composer.c(dp2) or composer.c(padding) or composer.h(coroutineScope)
                    var transformHandler = composer.Q()
                    if (transformChanged || transformHandler === empty) {
                        transformHandler = TransformGestureHandler(
                            dp, dp0, dp1, dp2, nav, padding, coroutineScope, startColor, endColor, selected,
                            cameras, space, sizes
                        )
                        composer.m0(transformHandler)
                    }
                    val transformModifier =
                        f2.p0_2.b(baseModifier, transformKeys, transformHandler as PointerInputEventHandler)

                    val tapKeys = arrayOf<Any?>(space, dp, dp0)
                    val tapChanged = composer.h(nav) or composer.f(selected) or composer.h(cameras) or
                        composer.h(space) or composer.h(sizes) or composer.c(dp) or composer.c(dp0) or
                        composer.c(dp1) or composer.c(dp2) or composer.h(coroutineScope) or
                        composer.h(graphState) or composer.c(dp3) or composer.f(onSelectState)
                    var tapHandler = composer.Q()
                    if (tapChanged || tapHandler === empty) {
                        tapHandler = TapGestureHandler(
                            dp, dp0, dp1, dp2, coroutineScope, startColor, endColor, nav, selected, cameras,
                            space, sizes, graphState, dp3, onSelectState
                        )
                        composer.m0(tapHandler)
                    }
                    // The tap modifier is built on the transform modifier, so the chain runs base,
                    // then transform, then tap; this chain and the drawer then go to t.n_2.a.
                    val tapModifier = f2.p0_2.b(transformModifier, tapKeys, tapHandler as PointerInputEventHandler)

                    // This is the longest check. Any argument added to the ChartDrawer constructor
                    // should also be added here, or a stored drawer keeps its old values.
                    val drawChanged = composer.h(nav) or composer.f(selected) or composer.h(cameras) or
                        composer.h(space) or composer.h(sizes) or composer.h(secondarySlices) or composer.c(dp) or
                        composer.c(dp0) or composer.c(dp1) or composer.c(dp2) or composer.f(focusState) or
                        composer.h(graphState) or composer.f(actions) or composer.h(spaceKeys) or
                        composer.f(density) or composer.f(dragState) or composer.h(colorScheme) or
                        composer.h(config) or composer.d(maxLines) or composer.h(labelCache) or
                        composer.h(labelMap) or composer.h(textCache) or composer.f(textStyle) or
                        composer.h(widthCache) or composer.h(sizeIndices) or composer.h(positionMap) or
                        composer.h(indexMap) or composer.h(styleMap) or composer.f(lazyState) or composer.h(keys)
                    var drawer = composer.Q()
                    if (drawChanged || drawer === empty) {
                        drawer = ChartDrawer(
                            secondarySlices, dp, dp0, dp1, dp2, space, graphState, spaceKeys, cameras, density,
                            config, maxLines, labelCache, labelMap, textCache, textStyle, widthCache, sizeIndices,
                            positionMap, indexMap, keys, nav, selected, sizes, endShape, slotShape, focusState,
                            actions, dragState, colorScheme, styleMap, lazyState
                        )
                        composer.m0(drawer)
                    }
                    t.n_2.a(tapModifier, drawer as p8.j_2, composer, 0)

                    val selectedPoint = modifier.f()
                    // Both branches call composer.c0 with their own key and end with
                    // composer.p(false). Code added to either branch belongs between those two
                    // calls.
                    if (selectedPoint >= 0) {
                        composer.c0(497861651)
                        val label = ChartUtils.labelFor(styleMap, space, lazyState, selectedPoint)
                        val hopCount = currentPageIndex.f()
                        val alignment = k1.d_2.i
                        // The card's vertical offset is the projected anchorY of the current
                        // camera, converted through density.B0, plus Dimens.cardOffset. The camera
                        // comes from ChartUtils.currentCamera with the same inputs the drawer
                        // uses.
                        val cardModifier = z.c_2.t(
                            z.Layouts.box.a(k1.n_2.a, alignment), 0.0f,
                            density.B0(
                                Projection(ChartUtils.currentCamera(nav, selected, cameras, space, sizes), dp, dp0, dp1, dp2).anchorY
                            ) + Dimens.cardOffset,
                            1
                        )
                        val focusChanged = composer.h(nav) or composer.f(selected) or composer.h(cameras) or
                            composer.h(space) or composer.h(sizes) or composer.h(coroutineScope)
                        var focusAction = composer.Q()
                        if (focusChanged || focusAction === empty) {
                            focusAction = FocusPointAction(
                                nav, space, coroutineScope, startColor, endColor, selected, cameras, sizes
                            )
                            composer.m0(focusAction)
                        }
                        // Because selectedPoint is in this check, the open action is rebuilt
                        // whenever the selection changes.
                        val openChanged = composer.f(onPageChanged) or composer.d(selectedPoint) or
                            composer.h(styleMap) or composer.h(space) or composer.f(lazyState)
                        var openAction = composer.Q()
                        if (openChanged || openAction === empty) {
                            openAction = OpenSelectionAction(onPageChanged, selectedPoint, styleMap, space, lazyState)
                            composer.m0(openAction)
                        }
                        val clearChanged = composer.h(nav)
                        var clearAction = composer.Q()
                        if (clearChanged || clearAction === empty) {
                            // The clear action depends only on nav, so it is rebuilt only when nav
                            // changes.
                            clearAction = NavigationAction(nav, 0)
                            composer.m0(clearAction)
                        }
                        SelectionPanel.SelectionCard(
                            space, selectedPoint, label, hopCount, cardModifier, focusAction as p8.j_2,
                            openAction as Function0<Unit>, clearAction as Function0<Unit>, composer, 0
                        )
                        composer.p(false)
                    } else {
                        composer.c0(-1745750537)
                        composer.p(false)
                    }
                } else {
                    // Reached when composer.T returns false, so nothing is built in this pass.
                    composer.W()
                }
                return Unit
            }
        }
    }
}
