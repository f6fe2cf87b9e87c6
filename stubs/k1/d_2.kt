// Shim: R8's static form of Alignment.Companion (androidx.compose.ui), fields in declaration order.
package k1

import androidx.compose.ui.Alignment

object d_2 {
    @JvmField val h: Alignment = Alignment.TopStart
    @JvmField val i: Alignment = Alignment.TopCenter
    @JvmField val k: Alignment = Alignment.CenterStart
    @JvmField val l: Alignment = Alignment.Center
    @JvmField val q: Alignment.Vertical = Alignment.Top
    @JvmField val r: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val t: Alignment.Horizontal = Alignment.Start
    @JvmField val u: Alignment.Horizontal = Alignment.CenterHorizontally
}

/** Alignment.Horizontal a = align(size, space, layoutDirection). */
fun Alignment.Horizontal.a(size: Int, space: Int, layoutDirection: androidx.compose.ui.unit.LayoutDirection): Int =
    align(size, space, layoutDirection)

/** The half-renamed form (`Alignment.l`) Kotlin callers use. */
val Alignment.Companion.l: Alignment get() = d_2.l
