// Shim: R8's names for androidx.compose.foundation types, for Kotlin callers: r1_2 = ScrollState,
// f1_2 = MutatorMutex, c1_2 = MutatePriority.
package t

typealias r1_2 = androidx.compose.foundation.ScrollState
typealias f1_2 = androidx.compose.foundation.MutatorMutex
typealias c1_2 = androidx.compose.foundation.MutatePriority

/** ScrollState's private value state (R8's field `a`), read reflectively. */
val r1_2.a: androidx.compose.runtime.MutableIntState
    get() = javaClass.getDeclaredField("value\$delegate").apply { isAccessible = true }.get(this) as androidx.compose.runtime.MutableIntState

/** ScrollState's private max-value state (R8's field `e`), read reflectively. */
val r1_2.e: androidx.compose.runtime.MutableIntState
    get() = javaClass.getDeclaredField("_maxValueState").apply { isAccessible = true }.get(this) as androidx.compose.runtime.MutableIntState
