// Shim: R8's names for kotlin.ranges types and members, for Kotlin callers: e_2 IntProgression, g_2 IntRange
// (h = first, i = last), f_2 IntProgressionIterator (internal; seen as its IntIterator, j = hasNext).
@file:Suppress("ClassName", "FunctionName")

package u8

typealias e_2 = IntProgression
typealias g_2 = IntRange
typealias f_2 = IntIterator

val IntRange.h: Int get() = first
val IntRange.i: Int get() = last

/** The range's constructor as R8 left it, with a step (1 at its callers): start to endInclusive by step. */
fun g_2(start: Int, endInclusive: Int, step: Int): IntProgression = IntProgression.fromClosedRange(start, endInclusive, step)

/** IntProgressionIterator(first, last, step). */
fun f_2(first: Int, last: Int, step: Int): IntIterator = IntProgression.fromClosedRange(first, last, step).iterator()

val IntIterator.j: Boolean get() = hasNext()
