// Shim: R8-minified name of kotlin.sequences.Sequence for Kotlin callers.
@file:Suppress("ClassName")

package lb

typealias i_2 = Sequence<Any?>
