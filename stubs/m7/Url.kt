// Shim: ktor http names under R8's short ones: m7.y_2.k = URLProtocol.HTTPS; on Url, o = protocol,
// h = host, m = the lazy path segments.
package m7

import io.ktor.http.URLProtocol
import io.ktor.http.Url

object y_2 {
    @JvmField
    val k = URLProtocol.HTTPS
}

val Url.o: URLProtocol get() = protocol

val Url.h: String get() = host

val Url.m: Lazy<List<String>> get() = lazyOf(segments)
