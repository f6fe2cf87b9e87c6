// Shim: aa.a_2, R8's lambda class of the lazy list's `items(list, key)` (kind 5): the key of the item at an index is
// the list's key selector applied to that item.
@file:Suppress("ClassName")

package aa

@Suppress("UNCHECKED_CAST")
class a_2(val kind: Int, val key: Function1<*, *>, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = (key as (Any?) -> Any)(items[index])
}
