// Shim: the tree's human names for kotlin.collections' CollectionsKt statics (R8's b8.p_2: CollectionUtils and
// CollectionsKt); each member hands on to the stdlib. EmptyList stands for kotlin.collections.EmptyList,
// internal in Kotlin.
package collections

object CollectionUtils {
    /** joinToString$default, as b8.p_2.s0: R8 dropped limit/truncated; mask bits 2/4 default prefix/postfix. */
    @JvmStatic
    fun <T> join(
        iterable: Iterable<T>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        mask: Int,
    ): String = b8.p_2.s0(iterable, separator, prefix, postfix, transform, mask)

    /** plus(Collection, Iterable). */
    @JvmStatic
    fun <T> combine(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    /** getOrNull(List, Int), index first as the callers pass it. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
}

object CollectionsKt {
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()

    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
}

val EmptyList: List<Nothing> = emptyList()
