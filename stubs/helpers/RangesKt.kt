// Shim: the tree's human name for kotlin.ranges' RangesKt statics (R8's q7.h_2), for Kotlin callers.
package helpers

object RangesKt {
    fun until(start: Int, end: Int): IntRange = start until end
}
