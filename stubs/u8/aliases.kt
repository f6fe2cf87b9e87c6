// Shim: R8's names for kotlin.ranges.IntRange members, for Kotlin callers: h = first, i = last.
package u8

val IntRange.h: Int get() = first
val IntRange.i: Int get() = last
