package app.ui

import java.util.Locale

/**
 * Lazily computed data of a [LabelIndex]: [variant] 0 counts how often each weight slot is selected,
 * any other value maps each lower-cased label to its first index.
 */
class LabelIndexInitializer(val owner: LabelIndex, val variant: Int) : () -> Any {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val selection = owner.selection
                val weights = owner.weights
                val counts: IntArray
                if (selection != null) {
                    val size = weights.size
                    counts = IntArray(size)
                    for (slot in selection.slots) {
                        // Slots outside the weights range are ignored rather than counted.
                        if (slot >= 0 && slot < size) {
                            counts[slot]++
                        }
                    }
                } else {
                    // Without a selection every count is zero, but the array still matches the
                    // weights size.
                    counts = IntArray(weights.size)
                }
                return counts
            }
            else -> {
                return buildMap {
                    owner.labels.forEachIndexed { index, label ->
                        putIfAbsent(label.lowercase(Locale.ROOT), index)
                    }
                }
            }
        }
    }
}
