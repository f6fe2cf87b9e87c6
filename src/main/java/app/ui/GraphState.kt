package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import registry.setMode
import kotlin.math.ln

class GraphState(space: ChartData) {
    /**
     * The levels here are the word space's galaxies (the map's point buckets are per galaxy); they
     * are zero-based, so the count is the highest galaxy plus one, or 1 when there are no values.
     */
    val levelCount = ((0 until space.values.size).maxOfOrNull { i -> space.clusterOf(i) } ?: 0) + 1
    var scale = 0f
    var offset = 0f
    val dayClass = ByteArray(space.values.size) { i ->
        val count = space.counts.value[i].coerceAtLeast(0)
        // Log curve clamped to 1.5..6; a count of 0 gives 2.0, so class 0, and only counts high
        // enough to reach 3.5 land in class 2.
        val level = ((0.35f * ln(count + 1f) + 1f) * 2f).coerceIn(1.5f, 6f)
        when {
            level < 2.5f -> 0
            level < 3.5f -> 1
            else -> 2
        }.toByte()
    }

    init {
        val slotCounts = IntArray(levelCount * 3)
        for (i in space.values.indices) {
            val lv = space.clusterOf(i)
            val cls = dayClass[i]
            // Each level owns three consecutive slots, one per day class, so the index stays below
            // levelCount * 3.
            slotCounts[lv * 3 + cls]++
        }
    }
    /**
     * Every level gets nine score rows of 64 entries, each starting at a large negative value.
     */
    val scores: Array<FloatArray> = Array(levelCount * 9) { FloatArray(64) { -100000f } }
    val lastSlots: IntArray = IntArray(levelCount * 9)
    val slotTotals: IntArray = IntArray(levelCount * 9)
    val model: Paint = Paint().apply { setMode(1) }

    @JvmField
    val weights = FloatArray(space.values.size)
    @JvmField
    val smoothed = FloatArray(space.values.size)
    val deltas = FloatArray(space.values.size)
    val rawValues = FloatArray(space.values.size)
    val bucketWeights = FloatArray(3)
    val byKey = space.items.associateBy { it.key }
    val pending = mutableListOf<Any>()
    val history = mutableListOf<Any>()
    val peaks = IntArray(space.values.size)

    val segments: Array<Color?> = arrayOfNulls(levelCount)
    val ranks = IntArray(space.values.size)

    var count = 0

    // The frame's buffers under the names the map's painters and tap handlers read (FrameRenderer,
    // MapRenderer, TouchHitHandler): projected positions and depths, point buckets per galaxy, size
    // class and depth band, the label boxes taken and the tappable regions.
    val screenX get() = weights
    @JvmField val nodeX = weights
    val width get() = weights
    val screenY get() = smoothed
    @JvmField val nodeY = smoothed
    val height get() = smoothed
    val depth get() = deltas
    val nodeGlow get() = rawValues
    val projected get() = bucketWeights
    val projection get() = bucketWeights
    val transitions get() = byKey
    val hitRegions get() = pending
    val hitBoxes get() = pending
    val labelRects get() = history
    @Suppress("UNCHECKED_CAST")
    val occupied get() = history as MutableList<FloatArray>
    val bucketOf get() = peaks
    val clusterColors get() = segments
    val scratch get() = ranks
    val bucketPoints get() = scores
    val bucketFill get() = lastSlots
    val bucketCounts get() = slotTotals
    val levels get() = dayClass
    val nodeLevels = IntArray(dayClass.size) { dayClass[it].toInt() }
    val pointPaint get() = model
    val extent get() = levelCount

    /** Where labels may go: from the top inset down to the bottom limit. */
    var top: Float
        get() = scale
        set(value) {
            scale = value
        }
    var leftInset by ::top
    var bottom: Float
        get() = offset
        set(value) {
            offset = value
        }
    var bottomLimit by ::bottom
    var visibleCount by ::count
}
