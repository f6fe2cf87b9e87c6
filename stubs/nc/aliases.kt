// Shim: R8's names in the nc package, for Kotlin callers: r_2 = AndroidPaint (androidx.compose.ui.graphics;
// R8 put it beside kotlinx.serialization.json.internal classes); s_2.a = printQuoted (json internal).
@file:Suppress("ClassName")

package nc

typealias r_2 = androidx.compose.ui.graphics.AndroidPaint

/** s_2.a(value, builder): [value] as a quoted JSON string, escaped, appended to [builder] (printQuoted). */
object s_2 {
    @JvmStatic
    fun a(value: String, builder: StringBuilder) {
        builder.append(kotlinx.serialization.json.JsonPrimitive(value).toString())
    }
}
