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

// a_2.e = encodeURLParameter(value, spaceToPlus); q_2 = HttpMethod (a_3 = value); b0_2 = Url
// (l = the URL string); on URLProtocol, h = name.
object a_2 {
    @JvmStatic
    fun e(value: String, spaceToPlus: Boolean) = value.encodeURLParameter(spaceToPlus)
}

typealias q_2 = io.ktor.http.HttpMethod

val io.ktor.http.HttpMethod.a_3: String get() = value

typealias b0_2 = Url

val Url.l: String get() = toString()

val URLProtocol.h: String get() = name
