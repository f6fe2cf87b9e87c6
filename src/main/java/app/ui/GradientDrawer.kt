/*
 * Builds a background for o1.e_2 in one of two modes, chosen by constructor argument order:
 * (palette, scale) selects kind 0 and (scale, palette) selects kind 1. Kind 0 works from the size
 * in d.h.c(), with width in the upper 32 bits and height in the lower. From it, it builds a grid
 * of points, 209 seeded points split into two sets, a brush centred near the middle and three
 * fixed blobs, and hands them to BackgroundPainter through d.a. Kind 1 builds two brushes over
 * d.b() times scale and passes them to c0.w0_2.
 */
package app.ui

import a8.*
import app.ui.ColorPulse as Palette

import r1.b
import r1.c
import t1.c
import o1.a
import i3.B
import i3.b
import o1.a
import o1.c
import o1.h
import s8.b
class GradientDrawer private constructor(
    val kind: Int,
    val scale: Float,
    val palette: Palette,
) : p8.j_2 {

    constructor(scale: Float, palette: Palette) : this(1, scale, palette)

    constructor(palette: Palette, scale: Float) : this(0, scale, palette)

    override fun invoke(o: Any?): Any = when (kind) {
        0 -> {
            val d = o as o1.e_2
            // Scale factors against the 393 x 852 design size.
            val scaleX = Float.fromBits((d.h.c() shr 32).toInt()) / 393.0f
            val scaleY = Float.fromBits((d.h.c() and 0xffffffffL).toInt()) / 852.0f
            val size = d.h.c()

            val grid = a.a_2.l()
            var gy = 17.0f
            while (true) {
                // Both axes use scaleX, so rows and columns share a spacing of 26 × scaleX,
                // starting at (21, 17) × scaleX. With a width of 786, scaleX is 2 and columns sit
                // at x = 42, 94, 146 and onward while x stays below the width.
                val y = gy * scaleX
                if (!(y < Float.fromBits((size and 0xffffffffL).toInt()))) break
                var gx = 21.0f
                while (true) {
                    val x = gx * scaleX
                    if (!(x < Float.fromBits((size shr 32).toInt()))) break
                    // Points pack x into the upper 32 bits and y into the lower, the same layout
                    // as the size read from d.h.c().
                    val packed = (x.toRawBits().toLong() shl 32) or
                            (y.toRawBits().toLong() and 0xffffffffL)
                    grid.add(q1.b_2(packed))
                    gx += 26.0f
                }
                gy += 26.0f
            }
            val orbPositions = a.a_2.g(grid)

            // Fixed seed keeps the scattered points identical on every draw.
            val orbRng: s8.d_2 = s8.e_2(7, 0)
            val orbCount = 209

            val allOrbs = ArrayList<q1.b_2>(orbCount)
            for (n in 0 until orbCount) {
                // Each orb takes two draws from orbRng, x then y, so adding or reordering a draw
                // shifts every later position.
                val ox = orbRng.b() * 393.0f * scaleX
                val oy = orbRng.b() * 852.0f * scaleY
                val packed = (oy.toRawBits().toLong() and 0xffffffffL) or
                        (ox.toRawBits().toLong() shl 32)
                allOrbs.add(q1.b_2(packed))
            }
            // Indices divisible by 3 go to orbPassesB and the rest to orbPassesA. Of 209 orbs,
            // that gives 70 and 139.
            val orbPassesA = allOrbs.filterIndexed { index, _ -> index % 3 != 0 }
            val orbPassesB = allOrbs.filterIndexed { index, _ -> index % 3 == 0 }
            val orbAnchorPositions = Triple(orbPositions, orbPassesA, orbPassesB)

            // For a 400 × 800 size, the light centre is (208, 416), ambientRadius is 480 and
            // lowerBandY is 600.
            val cxPx = Float.fromBits((d.h.c() shr 32).toInt()) * 0.52f
            val cyPx = Float.fromBits((d.h.c() and 0xffffffffL).toInt()) * 0.52f
            val orbLightCenter = (cxPx.toRawBits().toLong() shl 32) or
                    (cyPx.toRawBits().toLong() and 0xffffffffL)
            val ambientRadius = Float.fromBits((d.h.c() shr 32).toInt()) * 1.2f
            val lowerBandY = Float.fromBits((d.h.c() and 0xffffffffL).toInt()) * 0.75f

            val glowBrush = r1.l0_2.d(
                arrayOf(
                    a8.l_2(0.0f, r1.t_2(palette.highlight)),
                    a8.l_2(0.78f, r1.t_2(palette.base)),
                ),
                orbLightCenter,
                ambientRadius,
            )
            // Blob centres and sizes are fixed design-unit values and are not multiplied by scaleX
            // or scaleY here. Those factors are passed to BackgroundPainter separately.
            val glowBlobs = a.a_2.G(
                arrayOf(
                    a8.l_2(
                        q1.b_2((170.0f.toRawBits().toLong() shl 32) or (240.0f.toRawBits().toLong() and 0xffffffffL)),
                        q1.e_2((420.0f.toRawBits().toLong() shl 32) or (360.0f.toRawBits().toLong() and 0xffffffffL)),
                    ),
                    a8.l_2(
                        q1.b_2((350.0f.toRawBits().toLong() shl 32) or (530.0f.toRawBits().toLong() and 0xffffffffL)),
                        q1.e_2((340.0f.toRawBits().toLong() shl 32) or (300.0f.toRawBits().toLong() and 0xffffffffL)),
                    ),
                    a8.l_2(
                        q1.b_2((140.0f.toRawBits().toLong() shl 32) or (770.0f.toRawBits().toLong() and 0xffffffffL)),
                        q1.e_2((400.0f.toRawBits().toLong() shl 32) or (300.0f.toRawBits().toLong() and 0xffffffffL)),
                    ),
                ),
            )
            d.B(scale)
            val painter = BackgroundPainter(
                palette,
                lowerBandY,
                ambientRadius,
                orbLightCenter,
                glowBlobs,
                orbAnchorPositions,
                scaleX,
                glowBrush,
                scaleY,
            )
            d.a(o1.d_2(0, painter))
        }

        else -> {
            val d = o as o1.e_2
            // For d.b() = 200 and scale 1.5, extent is 300. The fade stops are base at 0,
            // r1.t_2.b(base, 0.85f) at 0.6 and r1.t_2.b(base, 0.0f) at 1.0, spread between 0 and
            // extent.
            val extent = d.b() * scale
            val shade = r1.t_2.c
            val vignette = r1.l0_2.e(
                arrayOf(
                    a8.l_2(0.5f, r1.t_2(r1.t_2.b(shade, 0.0f))),
                    a8.l_2(1.0f, r1.t_2(r1.t_2.b(shade, 0.35f))),
                ),
                0.0f,
                0.0f,
                14,
            )
            val base = palette.base
            val fade = r1.l0_2.e(
                arrayOf(
                    a8.l_2(0.0f, r1.t_2(base)),
                    a8.l_2(0.6f, r1.t_2(r1.t_2.b(base, 0.85f))),
                    a8.l_2(1.0f, r1.t_2(r1.t_2.b(base, 0.0f))),
                ),
                0.0f,
                extent,
                8,
            )
            d.a(o1.d_2(0, c0.w0_2(vignette, extent, fade, 2)))
        }
    }
}
