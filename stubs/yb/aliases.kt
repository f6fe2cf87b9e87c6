// Shim: R8's names for kotlinx.datetime types, for Kotlin callers: r_2 = LocalDate, o_2 = Instant
// (built from a java.time.Instant); a = toEpochMilliseconds.
package yb

import kotlinx.datetime.Instant

typealias r_2 = kotlinx.datetime.LocalDate
typealias o_2 = Instant

fun Instant.a(): Long = toEpochMilliseconds()
