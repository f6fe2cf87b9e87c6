/*
 * A single function object that branches on a kind code set by its constructor. Kind 0 returns a
 * label box or null, kind 1 updates the navigation selection from a tap, and any other kind builds
 * an animation frame and stores it in a shared reference. The eight fields are reused by position,
 * so each branch casts them back to the types its constructor passed. An invoke argument of the
 * wrong type for the kind throws ClassCastException.
 */
package app.ui

import kotlin.jvm.internal.Ref
import q1.a
import t1.c
import i3.B
import a8.h
import r.d
import r.e
import r.k
import w2.c

class CandidateFinder private constructor(
    private val kind: Int,
    private val subject: Any,
    private val amount: Float,
    private val context: Any?,
    private val state: Any,
    private val lookup: Any,
    private val helper: Any,
    private val extra: Any,
) : (Any?) -> Any? {
    /**
     * Kind 0 puts drawScope in context, graph in state, labels in lookup, measurer in helper and
     * placed in extra, with margin as amount.
     */
    constructor(
        offsets: List<*>,
        margin: Float,
        drawScope: t1.d_2,
        graph: GraphState,
        labels: HashMap<Int, w2.l0_2>,
        measurer: w2.n0_2,
        placed: ArrayList<Pair<Int, Topic>>,
    ) : this(0, offsets, margin, drawScope, graph, labels, measurer, placed)

    /**
     * Kind 1 puts scene in context and graph in state, which reverses their parameter order, and
     * spacing becomes amount.
     */
    constructor(
        navigation: NavigationState,
        graph: GraphState,
        scene: Scene,
        spacing: Float,
        node: GraphNode,
        nodes: Array<GraphNode>,
        tops: FloatArray,
    ) : this(1, navigation, spacing, scene, graph, node, nodes, tops)

    constructor(
        ref: Ref.ObjectRef<Any?>,
        initialValue: Any?,
        animationState: r.f_2,
        converter: r.p_2,
        animation: r.k_2,
        durationScale: Float,
        onFrame: (Any?) -> Unit,
    ) : this(2, ref, durationScale, initialValue, animationState, converter, animation, onFrame)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val offsets = subject as List<*>
            val scope = context as t1.d_2
            val index = state as GraphState
            val neighbors = lookup as HashMap<Int, w2.l0_2>
            val painter = helper as w2.n0_2
            val placed = extra as ArrayList<Pair<Int, Topic>>
            // p1 indexes offsets. Each entry's element 0 is truncated to the Int key given to
            // measureLabel, and elements 1 and 2 anchor the box.
            val point = offsets[p1 as Int] as FloatArray
            val attempt = GraphDrawing.measureLabel(neighbors, painter, placed, point[0].toInt())
            val crop = attempt.c
            // The packed size gives the width from its high 32 bits and the height from its low
            // 32. A width of 40 and a height of 12 at (100, 50) give left 80 and top 38, so the
            // box is centred on x with its bottom edge on y.
            val left = point[1] - (crop shr 32).toInt().toFloat() / 2.0f
            val top = point[2] - (crop and 0xFFFFFFFFL).toInt().toFloat()
            val box = floatArrayOf(left, top, (crop shr 32).toInt().toFloat(), (crop and 0xFFFFFFFFL).toInt().toFloat())
            // The right bound is the float in the high 32 bits of scope.c() minus the margin. Any
            // failed check returns null instead of the box.
            val margin = amount
            // the label must stay inside the canvas width and not overlap other labels
            if (left < margin || left + box[2] > java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()) - margin || !GraphDrawing.isFree(index, box, scope.B(DimensionConstants.spacing))) null else box
        }
        1 -> {
            val centreLevel = subject as NavigationState
            val bestValue = state as GraphState
            val bestLevel = context as Scene
            val node = lookup as GraphNode
            val nbrs = helper as Array<GraphNode>
            val usedTops = extra as FloatArray
            val dims = p1 as q1.b_2
            val step = GraphDrawing.nearestOffset(centreLevel, node, nbrs, bestLevel, usedTops)
            val jitter = GraphDrawing.tapRadius.h as Number
            // A step shorter than the tapRadius value clears the selection with -1. Otherwise the
            // x and y floats unpacked from dims.a are mapped to a point index using the graph
            // size, the point count and the spacing.
            if (CallbackServer.lengthOf(step) < jitter.toFloat()) {
                centreLevel.select(-1)
            } else {
                centreLevel.select(
                    CallbackServer.indexAt(
                        java.lang.Float.intBitsToFloat((dims.a shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((dims.a and 0xFFFFFFFFL).toInt()),
                        bestValue.width,
                        bestValue.height,
                        bestLevel.points.size,
                        amount,
                    ),
                )
            }
            Unit
        }
        else -> {
            val ref = subject as Ref.ObjectRef<Any?>
            val animationState = state as r.f_2
            val converter = lookup as r.p_2
            val animation = helper as r.k_2
            val onFrame = extra as (Any?) -> Unit
            // p1 is used for both time arguments of the new frame, and the frame is stored in ref
            // after r.d_2.k has run.
            val frameTime = p1 as Long
            val vector = animationState.d()
            val current = animationState.e()
            val cancel = r.w0_2(1, animation)
            val frame = r.i_2(context, vector, converter, frameTime, current, frameTime, cancel)
            r.d_2.k(frame, frameTime, amount, animationState, animation, onFrame)
            ref.element = frame
            Unit
        }
    }
}
