// Shim: R8's names for androidx.compose.ui.graphics types, for Kotlin callers; t0_2(color) builds
// SolidColor from a packed color.
package r1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias f_2 = androidx.compose.ui.graphics.ImageBitmap
typealias h_2 = androidx.compose.ui.graphics.Path
typealias o0_2 = androidx.compose.ui.graphics.GraphicsLayerScope
typealias p_2 = androidx.compose.ui.graphics.Brush
typealias r0_2 = androidx.compose.ui.graphics.Shape
typealias t0_2 = SolidColor

fun t0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
