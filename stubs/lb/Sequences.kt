// Shims: R8-minified names of kotlin.sequences types for Kotlin callers: i_2 Sequence, j_2 SequenceScope
// (b = yield).
@file:Suppress("ClassName")

package lb

typealias i_2 = Sequence<Any?>
typealias j_2 = SequenceScope<Any?>

suspend fun SequenceScope<Any?>.b(value: Any?) = yield(value)
