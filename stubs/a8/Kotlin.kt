// Shims: R8-minified names of kotlin.Unit and kotlin.Pair for Kotlin callers, with their minified members.
@file:Suppress("ClassName", "UnusedReceiverParameter")

package a8

typealias d0_2 = Unit
typealias l_2 = Pair<Any?, Any?>

/** Unit.INSTANCE. */
val Unit.a: Unit get() = Unit

val Pair<*, *>.h: Any? get() = first

val Pair<*, *>.i: Any? get() = second
