/*
 * Compares items in one of three ways, chosen by kind and measured against the reference object:
 * bar segments by a sort key computed with the reference segment, strings by whether they equal
 * the reference, and cards by their position in an ordered map. Each cast assumes both items and
 * the reference match the kind.
 */
package app.ui

class ItemComparator(
    val kind: Int,
    val reference: Any,
) : Comparator<Any> {
    override fun compare(obj1: Any, obj2: Any): Int {
        when (kind) {
            0 -> {
                // Orders segments by their key relative to the reference segment.
                val segment1 = obj1 as BarSegment
                val referenceSegment = reference as BarSegment
                val key1 = CallbackServer.sortKey(
                    Triple(segment1.first, segment1.second, segment1.third),
                    Triple(referenceSegment.first, referenceSegment.second, referenceSegment.third),
                )
                val segment2 = obj2 as BarSegment
                return key1.compareTo(
                    CallbackServer.sortKey(
                        Triple(segment2.first, segment2.second, segment2.third),
                        Triple(referenceSegment.first, referenceSegment.second, referenceSegment.third),
                    )
                )
            }
            // false sorts before true, so strings equal to the reference come first and all other
            // strings rank equally.
            1 -> return (!((obj1 as String) == (reference as String))).compareTo(!((obj2 as String) == reference))
            else -> {
                // Items missing from the order map sort last.
                val order = reference as LinkedHashMap<*, *>
                val position1 = order[(obj1 as CardInfo).id] as Int?
                val order1 = position1 ?: Int.MAX_VALUE
                val position2 = order[(obj2 as CardInfo).id] as Int?
                return order1.compareTo(position2 ?: Int.MAX_VALUE)
            }
        }
    }
}
