// Shim: R8's lambda group a3.k_2 (kind first, then the captured value), for the kind the app makes:
// 20 = a lazy list's item key (LazyListBuilder): the captured list's item at the index.
package a3

fun k_2(kind: Int, captured: Any?): (Int) -> Any = { index -> (captured as List<*>)[index]!! }
