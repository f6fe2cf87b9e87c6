// Shim: mb.b_2 is kotlin.text.Charsets, for Kotlin callers; a = UTF_8 (ktor's fallback charset).
@file:Suppress("ClassName")

package mb

import java.nio.charset.Charset

object b_2 {
    val a: Charset get() = Charsets.UTF_8
}
