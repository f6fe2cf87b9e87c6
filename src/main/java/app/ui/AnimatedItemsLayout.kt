/*
 * Lays out each item at its offset and animates items whose offset moved: lastValues keeps every
 * key's previous target between calls, a jump of more than 1 starts an OffsetAnimation stored in
 * jobs[key], and animatedValues supplies the displacement read back when the item is placed.
 */
package app.ui

import kotlin.math.abs
import j2.s
import pb.b

class AnimatedItemsLayout(
    val items: List<j2.e1_2>,
    val keys: ArrayList<String>,
    val offsets: IntArray,
    val lastValues: MutableMap<String, Float>,
    val jobs: MutableMap<String, pb.y0_2>,
    val animatedValues: i1.x_2<String, Float>,
    val scope: pb.w_2,
    val selectedKey: String?,
    val dp: Float
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val layout = o as j2.d1_2
        items.forEachIndexed { i, item ->
            val key = keys[i]
            val target = offsets[i].toFloat()

            // Start an offset animation when the item moved and none is running for it
            lastValues[key]?.let { last ->
                if (abs(last - target) > 1f && jobs[key]?.b() != true) {
                    // Start is old minus new, e.g. last 120 and target 80 give 40.
                    val start = last - target
                    animatedValues[key] = start
                    jobs[key] = pb.y_2.w(scope, null, OffsetAnimation(start, animatedValues, key, null), 3)
                }
            }
            // Stored after the check, so a key's first call never animates.
            lastValues[key] = target

            val y = animatedValues[key] ?: 0f
            val selected = selectedKey != null && mb.k_2.V0(':', key, key) == selectedKey

            layout.s(
                item,
                offsets[i],
                0,
                if (selected) 1f else 0f,
                ItemLayer(y, dp),
            )
        }
        return Unit
    }
}
