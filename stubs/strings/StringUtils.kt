// Stand-in for R8's outline statics under the tree's human name (DayMiniBox's data-class code): a hash step
// and the start of a toString, each doing what its call sites did before R8 took it out.
package strings

object StringUtils {
    @JvmStatic fun hashStep(value: Int, hash: Int, factor: Int): Int = (value.hashCode() + hash) * factor

    @JvmStatic fun builder(a: String, b: Int, c: String, d: Int, e: String): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)
}
