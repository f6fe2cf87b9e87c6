// Shims: R8-minified names of kotlin.Unit, Pair, Triple, Function (e_2) and NoWhenBranchMatchedException for Kotlin callers, with
// their minified members.
@file:Suppress("ClassName", "UnusedReceiverParameter")

package a8

typealias d0_2 = Unit
typealias l_2 = Pair<Any?, Any?>
typealias r_2<A, B, C> = Triple<A, B, C>
typealias g_2 = NoWhenBranchMatchedException
typealias e_2 = Function<*>

/** Unit.INSTANCE. */
val Unit.a: Unit get() = Unit

val Pair<*, *>.h: Any? get() = first

val Pair<*, *>.i: Any? get() = second

/** Ref.IntRef.element. */
var kotlin.jvm.internal.Ref.IntRef.h: Int
    get() = element
    set(value) {
        element = value
    }
