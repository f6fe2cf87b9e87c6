// Shims: R8 put ktor's CaseInsensitiveMap helpers (io.ktor.util) in q7, for Kotlin callers: e_2 CaseInsensitiveString
// (a = content), u_2.d = String.caseInsensitive() (both internal there, hence the suppression), k_2 = the map's
// Entry (private there, built reflectively).
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_RECEIVER_TYPE", "ClassName", "FunctionName",
)

package q7

import io.ktor.util.CaseInsensitiveString
import io.ktor.util.caseInsensitive

typealias e_2 = CaseInsensitiveString

val CaseInsensitiveString.a: String get() = this.content

object u_2 {
    fun d(text: String): CaseInsensitiveString = text.caseInsensitive()
}

@Suppress("UNCHECKED_CAST")
fun k_2(key: Any?, value: Any?): MutableMap.MutableEntry<Any?, Any?> =
    Class.forName("io.ktor.util.Entry")
        .getDeclaredConstructor(Any::class.java, Any::class.java)
        .apply { isAccessible = true }
        .newInstance(key, value) as MutableMap.MutableEntry<Any?, Any?>
