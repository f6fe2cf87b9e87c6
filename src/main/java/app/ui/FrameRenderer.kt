/*
 * Draws one frame of a 3D node map into the drawing scope it receives. It resolves the camera,
 * projects every node to the screen, then draws in layers: dust clouds and cluster halos,
 * depth-bucketed point batches, node circles, focus edges, and finally cluster labels, connectors
 * and node labels faded in by zoom. Working arrays in workBuffers and glyphBuffers are reused from
 * frame to frame, and lastStates[0] keeps the previous camera so motion can be detected. The order
 * of stages matters: projection fills screenX, screenY and depth, every later stage reads them,
 * and a NaN in screenX marks a node as skipped for the frame.
 */
package app.ui

import android.graphics.Paint
import java.util.Arrays
import app.ui.CallbackServer.sortKey as distanceBetween
import app.ui.ColorPulse as Palette
import app.ui.ColorUtils.mixColors as mixColor
import app.ui.ColorUtils.relativeLuminance as luminance
import app.ui.MapMath.selectSpaced as placeLabels
import app.ui.MapRenderer.depthAlphas as levelAlphas
import app.ui.MapRenderer.drawLinks as drawConnectors
import app.ui.MapRenderer.drawNode as drawEdge
import app.ui.MapRenderer.drawNodes as drawNodeLabels
import app.ui.MapRenderer.getNodeLabel as clusterLabelLayout
import app.ui.MapRenderer.nodeRadius
import app.ui.MapRenderer.scaleForLevel as levelScale
import app.ui.MapRenderer.shiftColor as clusterColor
import app.ui.MapRenderer.tints as levelWidths
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import w0.*
import r1.b
import r1.c
import t1.c
import r1.d
import t1.G
import t1.k0
import t1.I
import t1.E0
import t1.g
import i3.B
import i3.b
import r1.E
import r1.a
import r1.x
import w2.c

/**
 * The renderer's state is held in constructor fields. Arrays and buffer objects such as
 * lastStates, frameTimings, workBuffers and the caches are changed in place, so one instance
 * carries data from one call to the next.
 */
class FrameRenderer(
    @JvmField val lastStates: Array<CameraState?>,
    @JvmField val originX: Float,
    @JvmField val originY: Float,
    @JvmField val viewWidth: Float,
    @JvmField val viewHeight: Float,
    @JvmField val scene: Scene,
    @JvmField val workBuffers: FrameBuffers,
    @JvmField val activeIndices: Set<Int>?,
    @JvmField val initialStates: Array<CameraState?>,
    @JvmField val strokeScale: i3.c_2,
    @JvmField val timing: Palette,
    @JvmField val seed: Int,
    @JvmField val drawOrder: IntArray,
    @JvmField val styleMap: Map<Int, BlockItem>,
    @JvmField val glyphCache: HashMap<Int, w2.l0_2>,
    @JvmField val painter: w2.n0_2,
    @JvmField val connectorCache: HashMap<Int, w2.l0_2>,
    @JvmField val labelIds: IntArray,
    @JvmField val anchorCache: HashMap<Int, w2.l0_2>,
    @JvmField val overlayCache: HashMap<Int, w2.l0_2>,
    @JvmField val frameTimings: LongArray,
    @JvmField val projection: CameraController,
    @JvmField val baseState: CameraState?,
    @JvmField val sizeParams: FloatArray,
    @JvmField val visibleCounter: w0.u0_2,
    @JvmField val selectionCounter: w0.u0_2,
    @JvmField val opacityState: androidx.compose.runtime.State<*>,
    @JvmField val maxDistance: w0.a1_2,
    @JvmField val glyphBatchState: androidx.compose.runtime.State<*>,
    @JvmField val glyphBuffers: DustBuffers,
    @JvmField val fontMap: Map<String, String>,
    @JvmField val zoomState: androidx.compose.runtime.State<*>
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val palette = timing
        val baseColor = palette.accent
        // The argument must be a t1.d_2; any other value fails this cast and throws before
        // anything is drawn.
        val draw = o as t1.d_2

        val camera = resolveCamera(projection, baseState, initialStates, scene, sizeParams)
        val cameraDistance = camera.distance
        (visibleCounter as w0.b1_2).f()

        // The previous camera is read before this frame's camera overwrites it, so motion is
        // measured against the last frame drawn.
        val previous = lastStates[0]
        lastStates[0] = camera

        // The camera counts as moving once position, zoom or angles drift past small tolerances.
        val moving = if (previous != null) {
            // The tolerances scale with the camera distance. At distance 500, a position shift of
            // more than 1 unit, a zoom change above 0.2 percent, or a yaw or pitch change above
            // 0.01 counts as moving.
            distanceBetween(
                Triple(previous.x, previous.y, previous.z),
                Triple(camera.x, camera.y, camera.z)
            ) > cameraDistance * 0.002f ||
                abs(previous.distance / cameraDistance - 1.0f) > 0.002f ||
                abs(previous.yaw - camera.yaw) > 0.01f ||
                abs(previous.pitch - camera.pitch) > 0.01f
        } else {
            // On the first frame there is nothing to compare against, so it is treated as still
            // and the costlier still-only passes run.
            false
        }

        val context = FrameContext(camera, originX, originY, viewWidth, viewHeight)
        prepareProjection(camera)

        val selection = (selectionCounter as w0.b1_2).f()
        // A selection counts as focused only while opacityState is above zero. Otherwise focusId
        // is -1, which turns off the neighbour rings, focus edges and the focus case of node
        // labels.
        val focusId = if (selection >= 0 && (opacityState.value as Number).toFloat() > 0.0f) {
            selection
        } else {
            -1
        }

        // Direct neighbours of the focused node, and the ring of nodes two steps away.
        val neighbors: Set<Int>
        val secondRing: Set<Int>
        if (focusId >= 0) {
            // Duplicates collapse in the set, and the focus is removed in case it links to itself.
            // A scene with null neighbors yields empty rings.
            neighbors = (scene.neighbors?.neighborsOf(focusId) ?: emptyList()).toSet() - focusId
            val reached = ArrayList<Int>()
            for (neighbor in neighbors) {
                reached.addAll(scene.neighbors?.neighborsOf(neighbor) ?: emptyList())
            }
            // Subtracting the first ring and the focus keeps each node in at most one ring.
            // Example: focus 1 has neighbours {2,3}, node 2 links to {1,4} and node 3 to {4,5}, so
            // secondRing is {4,5}.
            secondRing = reached.toSet() - neighbors - focusId
        } else {
            neighbors = emptySet()
            secondRing = emptySet()
        }

        // The focus emphasis dims everything else. Opacity 0 gives 1.0, 0.4 gives 0.7 and 1.0
        // gives 0.25, and this factor multiplies the background alphas below.
        val dim = 1.0f - (opacityState.value as Number).toFloat() * 0.75f

        val buffers = workBuffers
        val bucketCounts = buffers.bucketCounts
        val projected = buffers.projected
        val screenX = buffers.screenX
        val screenY = buffers.screenY
        val depth = buffers.depth
        // Hit regions and label rectangles are rebuilt from scratch each frame, so only what this
        // frame draws can be hit-tested.
        buffers.hitRegions.clear()
        buffers.labelRects.clear()
        buffers.leftInset = viewWidth
        // draw.c() packs two floats: the high 32 bits are read as the width bound and the low 32
        // bits as the height bound everywhere in this method. Here bottomLimit becomes that height
        // minus viewHeight.
        buffers.bottomLimit = Float.fromBits((draw.c() and 0xffffffffL).toInt()) - viewHeight
        // One monotonic mark serves all stage timings. Each stage cost is the difference between
        // two readings taken from it.
        val mark = TimeSource.Monotonic.markNow()
        val transitionTime = maxDistance.f()
        buffers.visibleCount = 0
        val margin = draw.B(EdgeMarginDp)
        // A transition time of Float.MAX_VALUE means no cluster transition is running, which skips
        // the per-node interpolation.
        val animating = transitionTime < Float.MAX_VALUE

        val xs = scene.xs
        val active = activeIndices
        var nearCount = 0
        // Every node ends this loop either with screen coordinates and depth, or with a NaN
        // screenX that later stages treat as absent.
        for (index in xs.indices) {
            var x = xs[index]
            var y = scene.ys[index]
            var z = scene.zs[index]

            if (animating) {
                val cluster = scene.clusterOf(index)
                val from = buffers.transitions[cluster]
                if (from != null) {
                    // Clusters start their transition staggered by 30 per cluster and settle with a damped wobble.
                    val t = (transitionTime - cluster * 30.0f) / 900.0f
                    val progress = if (t <= 0.0f) {
                        0.0f
                    } else if (t >= 1.0f) {
                        1.0f
                    } else {
                        1.0f - exp(-6.0f * t) * cos(t * 5.0f)
                    }
                    x = l1.a_2.b(x, from.x, progress, from.x)
                    y = l1.a_2.b(y, from.y, progress, from.y)
                    z = l1.a_2.b(z, from.z, progress, from.z)
                }
            }

            // A node is skipped when an active set excludes it or when it cannot be projected, for
            // example when it lies behind the camera.
            if ((active == null || active.contains(index)) && context.project(x, y, z, projected)) {
                val px = projected[0]
                val low = -margin
                // The margin lets nodes slightly off screen keep their coordinates. Only nodes
                // outside the screen grown by the margin on every side are marked NaN.
                if (!(px < low) && !(px > Float.fromBits((draw.c() shr 32).toInt()) + margin)) {
                    val py = projected[1]
                    if (!(py < low) && !(py > Float.fromBits((draw.c() and 0xffffffffL).toInt()) + margin)) {
                        screenX[index] = projected[0]
                        screenY[index] = projected[1]
                        depth[index] = projected[2]
                        // The glow value is reset to zero for every node kept this frame.
                        buffers.nodeGlow[index] = 0.0f
                        val width = Float.fromBits((draw.c() shr 32).toInt())
                        val sx = projected[0]
                        // Only nodes strictly inside the screen are counted as visible. Of those,
                        // nodes within twice the camera distance in depth also count as near.
                        if (0.0f <= sx && sx <= width) {
                            val height = Float.fromBits((draw.c() and 0xffffffffL).toInt())
                            val sy = projected[1]
                            if (0.0f <= sy && sy <= height) {
                                buffers.visibleCount++
                                if (projected[2] <= context.camera.distance * 2.0f) {
                                    nearCount++
                                }
                            }
                        }
                    } else {
                        screenX[index] = Float.NaN
                    }
                } else {
                    screenX[index] = Float.NaN
                }
            } else {
                screenX[index] = Float.NaN
            }
        }

        val projectMicros = mark.elapsedNow().toLong(DurationUnit.MICROSECONDS)

        // nearCount is floored at 1, so the logarithm is at least 0 and never negative infinity.
        val logNear = ln((if (nearCount < 1) 1 else nearCount).toFloat())
        val log3000 = ln(3000.0f)
        val log600 = ln(600.0f)
        val log120 = ln(120.0f)
        val log20 = ln(20.0f)
        smoothStep(log600, log3000, logNear)
        // Beyond 3000 near nodes the label tier passed to node labelling drops from 10 to 0.
        val labelTier = if (logNear > log3000) 0 else 10
        // The label scale runs from 14 for 20 or fewer near nodes down to 11 above 600, with
        // smoothStep blends in between. It is later passed as labelScale / 12, so 14 gives about
        // 1.17 and 11 gives about 0.92.
        val labelScale = if (!(logNear > log600)) {
            if (logNear > log120) {
                11.0f + (1.0f - (1.0f - smoothStep(log600, log120, logNear)))
            } else if (logNear > log20) {
                1.0f - smoothStep(log20, log120, logNear) + 12.0f
            } else {
                14.0f
            }
        } else {
            11.0f
        }

        val start = initialStates[0]
        // Zoom is the reference camera distance divided by the current one, so values above 1 mean
        // closer than the reference. The reference is initialStates[0], or a fitted camera when
        // that slot is null.
        val zoom = (start ?: fitCamera(scene, null, sizeParams[0], sizeParams[1], sizeParams[2], sizeParams[3])).distance /
            cameraDistance
        // Zoom above 1 is passed through r8.b_2.d and divided by that function's value at 1.
        // Negative zoom becomes 0, and values from 0 to 1 pass through unchanged.
        val zoomLevel = if (zoom > 1.0f) {
            r8.b_2.d(zoom).toFloat() / r8.b_2.d(1.0f).toFloat()
        } else if (zoom < 0.0f) {
            0.0f
        } else {
            zoom
        }
        val levelSize = levelScale(0, zoomLevel) * 2.0f
        // The spacing is the point pitch used by the crowding estimate that sets pointAlpha.
        val spacing = strokeScale.b() * levelSize
        val focusCluster = focusedCluster(scene, camera)
        val dust = glyphBatchState.value as DustField?
        val seed = this.seed
        val focal = context.focalLength

        if (dust != null) {
            val background = palette.background
            val restricted = activeIndices != null
            // While the camera moves, dust is sampled four times more sparsely to keep frames
            // cheap.
            val stride = if (moving) 4 else 1
            val clusters = dust.clusters
            val counts = dust.counts
            val dustBuffers = glyphBuffers
            // Dust is drawn only when no active-index subset restricts the scene.
            if (!restricted) {
                val point = dustBuffers.scratch
                val lineWidth = draw.b() * 0.8f
                val size = clusters.size
                for (clusterIndex in 0 until size) {
                    val cluster = clusters[clusterIndex]
                    if (counts[clusterIndex] == 0) continue
                    if (!context.project(cluster.x, cluster.y, cluster.z, point)) continue
                    // This is the perspective size of the cluster. A radius of 50 with focal
                    // length 800 at depth 400 gives 100 pixels.
                    val radius = cluster.radius * focal / point[2]
                    val cx = point[0]
                    val reach = radius * 2.0f
                    // Clusters are culled when a circle of twice the projected radius lies fully
                    // outside the screen.
                    if (cx + reach < 0.0f || cx - reach > Float.fromBits((draw.c() shr 32).toInt())) continue
                    val cy = point[1]
                    if (cy + reach < 0.0f || cy - reach > Float.fromBits((draw.c() and 0xffffffffL).toInt())) continue

                    val color = clusterColor(baseColor, cluster.id, seed)
                    val mixed = mixColor(0.45f, color, r1.t_2.c)
                    val mixedLuminance = luminance(mixed)
                    val backgroundLuminance = luminance(background)
                    // Fall back to the raw cluster colour when the lightened one barely contrasts with the background.
                    val lowContrast = (max(mixedLuminance, backgroundLuminance) + 0.05f) /
                        (min(mixedLuminance, backgroundLuminance) + 0.05f) < 1.25f
                    val tint = if (lowContrast) color else mixed

                    // A soft radial glow is drawn only for clusters larger than four line widths
                    // on screen. Its gradient spans 0.6 of the projected radius and fades to
                    // transparent at the edge.
                    if (radius > lineWidth * 4.0f) {
                        // The centre is packed the same way as the size from draw.c(): x in the
                        // high 32 bits and y in the low 32 bits.
                        val center = (point[0].toRawBits().toLong() shl 32) or
                            (point[1].toRawBits().toLong() and 0xffffffffL)
                        val glow = radius * 0.6f
                        val brush = r1.l0_2.d(
                            arrayOf(
                                Pair(0.0f, r1.t_2(r1.t_2.b(mixColor(0.75f, color, r1.t_2.c), dim * 0.5f))),
                                Pair(0.45f, r1.t_2(r1.t_2.b(tint, dim * 0.25f))),
                                Pair(1.0f, r1.t_2(r1.t_2.b(tint, 0.0f)))
                            ),
                            center,
                            glow
                        )
                        draw.E0(brush, glow, center)
                    }

                    // Small clusters on screen sample fewer of their dust points.
                    val step = (if (radius < 80.0f) 8 else if (radius < 200.0f) 3 else 1) * stride
                    val count = counts[clusterIndex]
                    // Point arrays are cached per cluster and step. The possible steps are 1, 3,
                    // 4, 8, 12 and 32, and since the only one that is a multiple of 16 is 32, no
                    // two cluster-step pairs share a key. Each array holds ceil(count / step)
                    // points as x,y pairs; for example, count 10 and step 3 give 4 points, or 8
                    // floats.
                    val key = clusterIndex.toLong() * 16 + step
                    val points = dustBuffers.cache.getOrPut(key) { FloatArray((count + step - 1) / step * 2) }
                    var source = dust.starts[clusterIndex]
                    val end = counts[clusterIndex] + source
                    var filled = 0
                    while (source < end) {
                        // The loop stops before writing a pair that would not fit in the cached
                        // array.
                        if (filled + 1 >= points.size) break
                        if (context.project(dust.xs[source], dust.ys[source], dust.zs[source], point)) {
                            val width = Float.fromBits((draw.c() shr 32).toInt())
                            val px = point[0]
                            if (0.0f <= px && px <= width) {
                                val height = Float.fromBits((draw.c() and 0xffffffffL).toInt())
                                val py = point[1]
                                if (0.0f <= py && py <= height) {
                                    points[filled] = point[0]
                                    points[filled + 1] = point[1]
                                    filled += 2
                                }
                            }
                        }
                        source += step
                    }

                    // Only samples that land on screen are stored, so filled / 2 is the number of
                    // points drawn, and clusters with none are skipped.
                    if (filled != 0) {
                        val paint = dustBuffers.paint
                        // Low-contrast tints get a stronger alpha (0.55 rather than 0.4) to make
                        // up for the weaker colour.
                        paint.x(r1.t_2.b(tint, (if (lowContrast) 0.55f else 0.4f) * dim))
                        paint.E(lineWidth)
                        drawPointBatch(draw.I().g(), points, filled / 2, paint)
                    }
                }
            }
        }

        // Halos are drawn only while the camera is still.
        if (!moving) {
            for (cluster in scene.clusters) {
                val haloColor = mixColor(0.3f, clusterColor(baseColor, cluster.id, seed), r1.t_2.c)
                // A cluster without children gets its own halo; a parent cluster gets one halo per
                // child instead.
                val parts: Iterable<Cluster> = if (cluster.children.isEmpty()) listOf(cluster) else cluster.children
                for (part in parts) {
                    if (!context.project(part.x, part.y, part.z, projected)) continue
                    // A halo reaches 1.8 times the projected radius. It is skipped when smaller
                    // than MinRadiusDp, or larger than three times the greater screen dimension
                    // (the masks clear the sign bits).
                    val radius = part.radius * focal / projected[2] * 1.8f
                    if (radius < draw.B(MinRadiusDp)) continue
                    val size = draw.c()
                    if (radius > max(
                            Float.fromBits((size shr 32 and 0x7fffffffL).toInt()),
                            Float.fromBits((size and 0x7fffffffL).toInt())
                        ) * 3.0f
                    ) continue
                    val px = projected[0]
                    if (px + radius < 0.0f || px - radius > Float.fromBits((draw.c() shr 32).toInt())) continue
                    val py = projected[1]
                    if (py + radius < 0.0f || py - radius > Float.fromBits((draw.c() and 0xffffffffL).toInt())) continue

                    val center = (projected[1].toRawBits().toLong() and 0xffffffffL) or
                        (projected[0].toRawBits().toLong() shl 32)
                    val brush = r1.l0_2.d(
                        arrayOf(
                            Pair(0.0f, r1.t_2(r1.t_2.b(haloColor, dim * 0.08f))),
                            Pair(0.45f, r1.t_2(r1.t_2.b(haloColor, 0.032f * dim))),
                            Pair(1.0f, r1.t_2(r1.t_2.b(haloColor, 0.0f)))
                        ),
                        center,
                        radius
                    )
                    draw.E0(brush, radius, center)
                }
            }
        }

        val dustMicros = mark.elapsedNow().toLong(DurationUnit.MICROSECONDS)

        // Visible nodes that are not near count at one quarter. For example, 1000 visible with 200
        // near gives 800 / 4 + 200 = 400.
        val estimate = (buffers.visibleCount - nearCount) / 4 + nearCount
        val width = Float.fromBits((draw.c() shr 32).toInt())
        val height = Float.fromBits((draw.c() and 0xffffffffL).toInt())
        // Thin points out as the screen gets crowded.
        val pointAlpha = if (estimate > 0 && !(spacing <= 0.0f)) {
            (min(1.0f, zoom) * (width * 0.15f * height / (estimate * spacing * spacing)) * 4.0f / 3.1415927f)
                .coerceIn(0.25f, 1.0f)
        } else {
            1.0f
        }

        val bucketFill = buffers.bucketFill
        val colors = buffers.clusterColors
        val bucketOf = buffers.bucketOf
        val bucketPoints = buffers.bucketPoints

        // Each bucket groups points by cluster, level and depth band (near, middle, far).
        bucketCounts.fill(0)
        for (index in xs.indices) {
            if (screenX[index].isNaN()) {
                bucketOf[index] = -1
            } else {
                val nodeDepth = depth[index]
                val band = if (!(nodeDepth < 0.2f * cameraDistance)) {
                    val ratio = nodeDepth / cameraDistance
                    if (ratio < 0.85f) {
                        0
                    } else if (!(ratio > 1.15f)) {
                        1
                    } else {
                        2
                    }
                } else {
                    2
                }
                // The bucket index packs cluster, level and band, assuming levels from 0 to 2.
                // Cluster 2, level 1, band 0 gives (6 + 1) × 3 + 0 = 21.
                val bucket = (scene.clusterOf(index) * 3 + buffers.levels[index]) * 3 + band
                bucketOf[index] = bucket
                bucketCounts[bucket]++
            }
        }

        // An array is kept when it fits and at least a quarter of it is used, or when its capacity
        // is 32 or less. Otherwise it is replaced by the smallest doubling of 32 that holds the
        // points: 70 needed in 32 slots grows to 128, and 10 needed in 256 slots shrinks to 32.
        for (bucket in bucketPoints.indices) {
            val needed = bucketCounts[bucket]
            val capacity = bucketPoints[bucket].size / 2
            if (needed <= capacity && (needed >= capacity / 4 || capacity <= 32)) continue
            var grown = 32
            while (grown < needed) {
                grown *= 2
            }
            val size = grown * 2
            val array = FloatArray(size)
            // New arrays start filled with the off-screen value, and bucketFill is reset so the
            // parking pass knows there is nothing stale to clear.
            Arrays.fill(array, 0, size, -100000.0f)
            bucketPoints[bucket] = array
            bucketFill[bucket] = 0
        }

        // The counts are zeroed again and reused as write cursors while each bucket is filled in
        // node order.
        bucketCounts.fill(0)
        for (index in xs.indices) {
            val bucket = bucketOf[index]
            if (bucket >= 0) {
                val slot = bucketCounts[bucket]
                val points = bucketPoints[bucket]
                val offset = slot * 2
                points[offset] = screenX[index]
                points[offset + 1] = screenY[index]
                bucketCounts[bucket] = slot + 1
            }
        }

        // Park slots left over from the previous frame off screen.
        for (bucket in bucketCounts.indices) {
            val points = bucketPoints[bucket]
            var slot = bucketCounts[bucket]
            val previousFill = bucketFill[bucket]
            // Slots between this frame's count and last frame's fill are set to -100000, so a
            // reused array keeps no stale positions from the previous frame.
            while (slot < previousFill) {
                val offset = slot * 2
                points[offset] = -100000.0f
                points[offset + 1] = -100000.0f
                slot++
            }
            // The fill is recorded so the next frame knows how far to park.
            bucketFill[bucket] = bucketCounts[bucket]
        }

        val canvas = draw.I().g()
        val pointPaint = buffers.pointPaint
        // Colours are rebuilt for every cluster slot each frame from the current accent and seed.
        for (cluster in colors.indices) {
            colors[cluster] = r1.t_2(clusterColor(baseColor, cluster, seed))
        }

        for (bucket in bucketPoints.indices) {
            if (bucketCounts[bucket] == 0) continue
            // This decodes the index built at the first bucketing pass. Bucket 21 gives band 0,
            // level 1 and cluster 2.
            val band = bucket % 3
            val rest = bucket / 3
            val level = rest % 3
            val cluster = rest / 3
            // With a focused cluster, its points rise to at least 0.9 alpha and every other
            // cluster drops to 60 percent.
            val alpha = if (focusCluster < 0) {
                pointAlpha
            } else if (cluster == focusCluster) {
                max(pointAlpha, 0.9f)
            } else {
                pointAlpha * 0.6f
            }
            val color = colors[cluster]!!
            pointPaint.x(r1.t_2.b(color.a, alpha * levelAlphas[band] * dim))
            val halfBase = draw.B(BaseDp) / 2.0f
            // Point width depends on the level's zoom scale and the band's weight, is clamped to
            // between 0.8 and 3, and is multiplied by half of BaseDp.
            val pointSize = (levelScale(level, zoomLevel) * levelWidths[band]).coerceIn(0.8f, 3.0f) * halfBase
            val current = r1.b0_2.c((pointPaint.c as Paint).color)
            // When still, each bucket is drawn first with a wider stroke (BaseDp / 8 added) and
            // its colour passed through r1.t_2.d scaled by 0.25. The saved colour is then restored
            // for the normal pass on top.
            if (!moving) {
                pointPaint.x(r1.t_2.b(current, r1.t_2.d(current) * 0.25f))
                pointPaint.E(draw.B(BaseDp) / 8.0f + pointSize)
                drawPointBatch(canvas, bucketPoints[bucket], bucketCounts[bucket], pointPaint)
            }
            pointPaint.x(current)
            pointPaint.E(pointSize)
            drawPointBatch(canvas, bucketPoints[bucket], bucketCounts[bucket], pointPaint)
        }

        val fieldMicros = mark.elapsedNow().toLong(DurationUnit.MICROSECONDS)

        // Node circles follow drawOrder, so later entries paint over earlier ones. Nodes with a
        // NaN screenX are skipped.
        for (nodeIndex in drawOrder) {
            val x = screenX[nodeIndex]
            if (!x.isNaN()) {
                val color = clusterColor(baseColor, scene.clusterOf(nodeIndex), -1)
                val radius = nodeRadius(zoomLevel, nodeIndex, buffers, draw)
                val y = screenY[nodeIndex]
                val center = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
                t1.d_2.G(draw, color, radius, center, null, 120)
            }
        }

        // Straight lines from the focus to each on-screen neighbour come first. The second ring is
        // then drawn at half emphasis, the neighbours at full emphasis, and the focus last so it
        // sits on top.
        if (focusId >= 0) {
            val emphasis = (opacityState.value as Number).toFloat()
            val focusX = screenX[focusId]
            val lineColor = r1.t_2.b(baseColor, emphasis * 0.6f)
            if (!focusX.isNaN()) {
                for (neighbor in neighbors) {
                    if (!screenX[neighbor].isNaN()) {
                        val from = (focusX.toRawBits().toLong() shl 32) or
                            (screenY[focusId].toRawBits().toLong() and 0xffffffffL)
                        val to = (screenX[neighbor].toRawBits().toLong() shl 32) or
                            (screenY[neighbor].toRawBits().toLong() and 0xffffffffL)
                        t1.d_2.k0(draw, lineColor, from, to, draw.B(BaseDp) * 0.375f, 0, null, 496)
                    }
                }
            }
            for (far in secondRing) {
                drawEdge(buffers, draw, zoomLevel, palette, scene, seed, focusId, far, emphasis * 0.5f)
            }
            for (neighbor in neighbors) {
                drawEdge(buffers, draw, zoomLevel, palette, scene, seed, focusId, neighbor, emphasis)
            }
            drawEdge(buffers, draw, zoomLevel, palette, scene, seed, focusId, focusId, emphasis)
        }

        // Cluster names show when zoomed out, node names when zoomed in; connectors fill the range between.
        val clusterFade = 1.0f - smoothStep(0.08f, 0.25f, zoom)
        // Example: at zoom 0.5, clusterFade is 0 and nodeFade is only partly in, so connectors
        // show. Connector alpha is non-zero only for zoom between 0.08 and 0.8.
        val nodeFade = smoothStep(0.45f, 0.8f, zoom)
        val connectorAlpha = (1.0f - nodeFade) * (1.0f - clusterFade) * dim
        val clusterLabelAlpha = clusterFade * dim
        val measurer = painter

        if (clusterLabelAlpha > 0.01f) {
            val background = palette.background
            val clusters = scene.clusters
            val count = clusters.size
            val labelX = FloatArray(count)
            val labelY = FloatArray(count)
            val labelDepth = FloatArray(count)
            clusters.forEachIndexed { index, cluster ->
                val out = buffers.projected
                if (context.project(cluster.x, cluster.y, cluster.z, out)) {
                    labelX[index] = out[0]
                    // The label sits above the cluster's projected disk, offset by its projected
                    // radius plus the edge margin.
                    labelY[index] = out[1] - cluster.radius * focal / out[2] - draw.B(EdgeMarginDp)
                    labelDepth[index] = out[2]
                } else {
                    labelX[index] = Float.NaN
                }
            }

            val padding = draw.B(BaseDp)
            val halfPadding = draw.B(BaseDp) / 2.0f
            val gap = draw.B(MinRadiusDp)
            // Only clusters that project are candidates. The keys passed for ordering are the
            // negative child count, then the depth.
            val candidates = (0 until count).filter { !labelX[it].isNaN() }
            val ordered = candidates.sortedWith(
                xc.l_2.h(
                    { index: Int -> -scene.clusters[index].children.size },
                    { index: Int -> labelDepth[index] }
                )
            ).toIntArray()
            val minGap = draw.B(MinRadiusDp)
            val sizer = LabelSizer(labelX, padding, labelY, halfPadding, gap, draw, buffers, scene, glyphCache, measurer)
            // Only the indices returned here are drawn and hit-tested.
            val placed = placeLabels(ordered, minGap, 10, sizer)

            for (index in placed) {
                val layout = clusterLabelLayout(index, glyphCache, scene, measurer)
                val size = layout.c
                // The layout size packs the width as an int in the high 32 bits and the height in
                // the low 32 bits.
                val textWidth = (size shr 32).toInt().toFloat()
                val halfWidth = textWidth / 2.0f
                val textHeight = (size and 0xffffffffL).toInt().toFloat()
                val halfHeight = textHeight / 2.0f
                val bounds = floatArrayOf(
                    labelX[index] - halfWidth - padding,
                    labelY[index] - halfHeight - halfPadding,
                    padding * 2.0f + textWidth,
                    2.0f * halfPadding + textHeight
                )
                // Bounds are kept as x, y, width and height, then stored as left, top, right and
                // bottom for later overlap checks.
                buffers.labelRects.add(
                    floatArrayOf(bounds[0], bounds[1], bounds[0] + bounds[2], bounds[1] + bounds[3])
                )

                val left = labelX[index] - halfWidth
                val top = labelY[index] - halfHeight
                val outline = draw.B(BaseDp) / 4.0f
                // Eight offset copies in the background colour form an outline behind the text.
                val offsets = listOf(
                    Pair(-outline, 0.0f),
                    Pair(outline, 0.0f),
                    Pair(0.0f, -outline),
                    Pair(0.0f, outline),
                    Pair(-outline, -outline),
                    Pair(outline, outline),
                    Pair(-outline, outline),
                    Pair(outline, -outline)
                )
                for (offset in offsets) {
                    val dx = offset.first
                    val dy = offset.second
                    val shadowColor = r1.t_2.b(background, clusterLabelAlpha * 0.7f)
                    val topLeft = ((left + dx).toRawBits().toLong() shl 32) or
                        ((dy + top).toRawBits().toLong() and 0xffffffffL)
                    w2.f0_2.d(draw, layout, shadowColor, topLeft, 248)
                }
                val textColor = r1.t_2.b(LabelTextColor, clusterLabelAlpha * 0.9f)
                w2.f0_2.d(
                    draw,
                    layout,
                    textColor,
                    (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                    248
                )

                // Labels become clickable only once they are more than 30 percent visible. Cluster
                // ids are stored as -1 - id, so id 0 becomes -1 and id 5 becomes -6, always
                // negative.
                if (clusterLabelAlpha > 0.3f) {
                    val hitBox = floatArrayOf(
                        left - padding,
                        top - halfPadding,
                        left + textWidth + padding,
                        top + textHeight + halfPadding
                    )
                    buffers.hitRegions.add(Pair(hitBox, -1 - clusters[index].id))
                }
            }
        }

        if (connectorAlpha > 0.01f) {
            drawConnectors(draw, scene, buffers, context, palette, seed, connectorCache, measurer, connectorAlpha)
        }

        // Node labels also run at low zoom whenever a focus is active, so the focus neighbourhood
        // stays labelled.
        if (nodeFade > 0.01f || focusId >= 0) {
            val emphasis = (opacityState.value as Number).toFloat()
            drawNodeLabels(
                draw,
                scene,
                buffers,
                labelIds,
                styleMap,
                focusId,
                neighbors,
                anchorCache,
                measurer,
                nodeFade,
                emphasis,
                zoomLevel,
                labelScale / 12.0f,
                overlayCache,
                labelTier,
                palette.textPrimary,
                palette.textSecondary,
                palette.background,
                { nodeIndex: Int -> MapRenderer.localizeName(fontMap, scene, zoomState as androidx.compose.runtime.State<List<String>>, nodeIndex) }
            )
        }

        val labelMicros = mark.elapsedNow().toLong(DurationUnit.MICROSECONDS)

        // Accumulated stage timings, reported and reset every 30 frames.
        val stats = frameTimings
        // Slots 0 to 3 sum the per-frame microseconds of the projection, dust and halos, point
        // field, and nodes-plus-labels stages; each later stage is the difference from the
        // previous reading. Slot 4 counts frames.
        stats[0] += projectMicros
        val project = stats[0]
        stats[1] = dustMicros - projectMicros + stats[1]
        val dustTotal = stats[1]
        stats[2] = fieldMicros - dustMicros + stats[2]
        val fieldTotal = stats[2]
        stats[3] = labelMicros - fieldMicros + stats[3]
        val labelTotal = stats[3]
        val frames = stats[4] + 1L
        stats[4] = frames
        // Every 30 frames, the per-frame averages are printed and all five slots are cleared. For
        // example, a 9000 microsecond projection total over 30 frames prints 300us.
        if (frames >= 30L) {
            val message = "LexiFrame " + frames + "f moving=" + moving + " project " + project / frames +
                "us dust " + dustTotal / frames + "us field " + fieldTotal / frames + "us labels " +
                labelTotal / frames + "us"
            println(message)
            stats.fill(0L)
        }
        // The frame is drawn entirely through side effects, so the result is always Unit.
        return Unit
    }
}
