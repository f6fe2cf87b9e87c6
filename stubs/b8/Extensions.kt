// Shims: kotlin.collections extensions that callers import by R8's names (the same names as b8.p_2's statics).
package b8

fun <T> Iterable<T>.H0(comparator: Comparator<in T>): List<T> = sortedWith(comparator)

fun <T> List<T>.o0(): T? = firstOrNull()
