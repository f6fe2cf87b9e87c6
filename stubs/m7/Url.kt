// Shim: ktor http names under R8's short ones: m7.y_2.k = URLProtocol.HTTPS; on Url, o = protocol,
// h = host, m = the lazy path segments.
package m7

import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.encodeURLParameter

object y_2 {
    @JvmField
    val k = URLProtocol.HTTPS
}

val Url.o: URLProtocol get() = protocol

val Url.h: String get() = host

val Url.m: Lazy<List<String>> get() = lazyOf(segments)

// a_2.e = encodeURLParameter(value, spaceToPlus), and what its byte loop reads (private in CodecsKt, read
// reflectively): a_3 = URL_ALPHABET, d = SPECIAL_SYMBOLS, g = percentEncode(byte); l_2 = Headers; q_2 = HttpMethod (a_3 = value); b0_2 = Url
// (l = the URL string); on URLProtocol, h = name.
object a_2 {
    @JvmStatic
    fun e(value: String, spaceToPlus: Boolean) = value.encodeURLParameter(spaceToPlus)

    private val codecs = Class.forName("io.ktor.http.CodecsKt")

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val a_3: Set<Byte> = codecs.getDeclaredField("URL_ALPHABET").apply { isAccessible = true }.get(null) as Set<Byte>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val d: List<Byte> = codecs.getDeclaredField("SPECIAL_SYMBOLS").apply { isAccessible = true }.get(null) as List<Byte>

    private val percentEncode = codecs.getDeclaredMethod("percentEncode", Byte::class.javaPrimitiveType).apply { isAccessible = true }

    @JvmStatic
    fun g(value: Byte): String = percentEncode.invoke(null, value) as String
}

typealias l_2 = io.ktor.http.Headers

typealias q_2 = io.ktor.http.HttpMethod

val io.ktor.http.HttpMethod.a_3: String get() = value

typealias b0_2 = Url

val Url.l: String get() = toString()

val URLProtocol.h: String get() = name
