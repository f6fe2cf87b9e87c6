// Shim: R8's names in the nc package, for Kotlin callers: r_2 = AndroidPaint (androidx.compose.ui.graphics;
// R8 put it beside kotlinx.serialization.json.internal classes).
@file:Suppress("ClassName")

package nc

typealias r_2 = androidx.compose.ui.graphics.AndroidPaint
