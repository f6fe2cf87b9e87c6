// Shim: a6.a_2 is R8's merge holding ktor's URLUtilsKt; C = Url(String).
package a6

import io.ktor.http.Url

object a_2 {
    @JvmStatic
    fun C(url: String) = Url(url)
}
