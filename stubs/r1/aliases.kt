// Shim: R8's names for androidx.compose.ui.graphics types, for Kotlin callers; Outline.Generic f = path,
// Shape a = createOutline (size packed).
package r1

typealias f_2 = androidx.compose.ui.graphics.ImageBitmap
typealias h0_2 = androidx.compose.ui.graphics.Outline.Generic
typealias h_2 = androidx.compose.ui.graphics.Path
typealias o0_2 = androidx.compose.ui.graphics.GraphicsLayerScope
typealias p0_2 = androidx.compose.ui.graphics.ShaderBrush
typealias p_2 = androidx.compose.ui.graphics.Brush
typealias q0_2 = androidx.compose.ui.graphics.Shadow
typealias r0_2 = androidx.compose.ui.graphics.Shape

val androidx.compose.ui.graphics.Outline.Generic.f: androidx.compose.ui.graphics.Path get() = path

fun androidx.compose.ui.graphics.Shape.a(
    size: Long,
    layoutDirection: androidx.compose.ui.unit.LayoutDirection,
    density: androidx.compose.ui.unit.Density,
): androidx.compose.ui.graphics.Outline = createOutline(androidx.compose.ui.geometry.Size(size), layoutDirection, density)
