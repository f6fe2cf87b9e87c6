// Shim: the tree's made-up name `lambdas.SuspendLambda` (kotlin.coroutines.jvm.internal, internal) for Kotlin
// callers: a thin alias of the g8.j_2 shim.
package lambdas

typealias SuspendLambda = g8.j_2

/** LazyListScope.items(list)'s key lambda (kind 8): the key of the item at an index. */
class KeyedItemLambda(val kind: Int, val key: (Any?) -> Any?, val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = key(items[index as Int])
}
