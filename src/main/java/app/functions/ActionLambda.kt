/*
 * Provides one callable whose behaviour depends on kind, with the three arg fields cast to that
 * kind's types on every invoke, so a caller must pass matching values or the cast throws. Kind 0
 * runs placement effects inside a PlacingScope. Kind 1 paints an orb fill with a rising wave into
 * a PaintScope. Any other kind draws the node content and may draw a tinted bitmap over it. The
 * flag is handed to each effect in kind 0, swaps the wave for a flat rect in kind 1, and mirrors
 * the bitmap in the last branch.
 */
package app.functions

import animation.AnimatedValue
import animation.currentValue
import app.ui.AppTheme
import app.ui.OrbPainter
import drawing.PaintScope
import drawing.drawBitmap
import drawing.fillPath
import drawing.fillPathColor
import drawing.fillRect
import drawing.invoke
import drawutil.ContextRestore
import graphics.Bitmap
import graphics.ColorMath
import graphics.ColorValue
import graphics.Fills
import graphics.RadialFill
import graphics.TintFilter
import node.ContentDrawer
import node.canvasScope
import node.centerPoint
import node.context
import node.currentSize
import node.invoke
import placement.PlacingScope
import placement.placing
import runtime.MutableValue
import runtime.ReadableValue
import transform.CanvasTransform
import transform.scale

// Placement and drawing callbacks; `kind` selects the behaviour, `flag` tunes it.
class ActionLambda(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val flag: Boolean,
) : (Any?) -> Any? {
    /**
     * Fixes kind to 2, which the else branch handles: j decides whether to draw, k is the bitmap
     * and l its tint.
     */
    constructor(j: Function0<Boolean>, flag: Boolean, k: Bitmap, l: TintFilter) : this(2, j, k, l, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> run {
        val j = arg1 as MutableValue<*>
        val k = arg2 as ArrayList<*>
        val d = o as PlacingScope
        // Placing stays set while the effects run; effects from arg2 run before those from arg3,
        // and each gets the same flag.
        d.placing = true
        (0 until k.size).forEach { index -> (k[index] as PaintEffect).applyTo(d, flag) }
        (arg3 as List<*>).forEach { (it as PaintEffect).applyTo(d, flag) }
        d.placing = false
        // The value of arg1 is read and discarded; the branch returns Unit.
        j.value
        Unit
    }
        1 -> run {
        val i = arg1 as AnimatedValue<*>
        val j = arg2 as ReadableValue<*>?
        val k = arg3 as AnimatedValue<*>
        val d = o as PaintScope
        // Progress is clamped to 0..1 only where the row height is computed below.
        val progress = (i.currentValue() as Number).toFloat()
        val time = if (j != null) j.value as Long? else null
        val accent = AppTheme.accent()
        val statusBlue = AppTheme.statusBlue
        val color = ColorMath.lerp((k.currentValue() as Number).toFloat(), accent, statusBlue)
        val one = 1.0f
        // The width comes from the high 32 bits of the packed size and is used for both axes, e.g.
        // a width of 160 gives half 80 and dp16 10.
        val sz = Float.fromBits((d.size() shr 32).toInt())
        val colors = listOf(ColorValue(OrbPainter.baseColor), ColorValue(AppTheme.glow))
        val half = sz * 0.5f
        // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
        val glowCenter = (half.toRawBits().toLong() shl 32) or ((0.4f * sz).toRawBits().toLong() and 0xFFFFFFFFL)
        val glow = RadialFill(colors, null, glowCenter, sz * 0.7f)
        val dp16 = sz / 16.0f
        PaintScope.fillRect(d, glow, 0L, 0L, 0.0f, null, 0, 126)
        // With flag unset, rowY falls as progress rises: for sz 160, progress 0 gives 144, 0.5
        // gives 64 and 1 gives -16; with flag set it sits one dp16 above the top.
        val rowY = if (flag) -dp16
                   else (14.4f - progress.coerceIn(0.0f, 1.0f) * 16.0f) * dp16
        val light = OrbPainter.shift(color, 6.0f, 0.95f, 0.15f)
        val dark = OrbPainter.shift(color, -3.0f, 1.0f, -0.06f)
        val stops = arrayOf(
            Pair(0.0f, ColorValue(light)),
            Pair(0.55f, ColorValue(color)),
            Pair(one, ColorValue(dark)),
        )
        // The gradient runs from one dp16 above the row to 16 dp16 below it, e.g. from 54 to 224
        // for rowY 64 and dp16 10.
        val fill = Fills.vertical(stops, rowY - dp16, dp16 * 16.0f + rowY, 8)
        if (flag) {
            val topLeft = (0.0f.toRawBits().toLong() shl 32) or (rowY.toRawBits().toLong() and 0xFFFFFFFFL)
            val widthBits = sz.toRawBits().toLong()
            // The size is packed with width high and height low: for sz 160 and rowY -10 the rect
            // is 160 wide and 170 tall, starting at y -10.
            PaintScope.fillRect(d, fill, topLeft, ((sz - rowY).toRawBits().toLong() and 0xFFFFFFFFL) or (widthBits shl 32),
                    0.0f, null, 0, 120)
        } else {
            // outer wave tinted, inner wave filled with the gradient
            PaintScope.fillPathColor(d, OrbPainter.wavePath(time, sz, rowY, dp16, 1.5f, dp16, 8600, 4.3f),
                    ColorValue.withAlpha(light, 0.6f), null, 60)
            // Both waves share time, size, row and dp16; time is null when arg2 is null or holds
            // null.
            PaintScope.fillPath(d, OrbPainter.wavePath(time, sz, rowY, dp16, 1.6f, 0.0f, 6283, 3.1415927f), fill, 0.0f,
                    null, 60)
        }
        val highlight = AppTheme.highlight
        val rim = arrayOf(
            Pair(0.72f, ColorValue(ColorValue.withAlpha(highlight, 0.0f))),
            Pair(one, ColorValue(ColorValue.withAlpha(highlight, 0.1f))),
        )
        // The rim is transparent up to 72% of the radius, reaches 10% highlight alpha at the edge,
        // and is centred at 30% of the height.
        PaintScope.fillRect(
            d,
            Fills.radial(rim, (half.toRawBits().toLong() shl 32) or ((sz * 0.3f).toRawBits().toLong() and 0xFFFFFFFFL), 0.78f * sz),
            0L, 0L, 0.0f, null, 0, 126,
        )
        Unit
    }
        else -> run {
        val j = arg1 as Function0<Boolean>
        val k = arg2 as Bitmap
        val l = arg3 as TintFilter
        val i0 = o as ContentDrawer
        // Node content is always drawn first, so a drawn bitmap lies on top of it.
        i0.drawContent()
        val h = i0.canvasScope
        if (j.invoke()) {
            if (flag) {
                // Mirror the bitmap horizontally around the centre.
                val center = h.centerPoint()
                val context = h.context
                val previousSize = context.currentSize()
                // The canvas is saved before the mirror transform, and the finally block passes
                // the size captured earlier to ContextRestore.restore whether or not drawBitmap
                // throws.
                context.canvas().save()
                try {
                    (context.transform as CanvasTransform).scale(-1.0f, 1.0f, center)
                    PaintScope.drawBitmap(i0, k, 0L, 0.0f, l, 0, 46)
                } finally {
                    ContextRestore.restore(context, previousSize)
                }
            } else {
                PaintScope.drawBitmap(i0, k, 0L, 0.0f, l, 0, 46)
            }
        }
        Unit
    }
    }
}
