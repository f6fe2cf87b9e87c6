/*
 * A TextPaint that caches the last color, brush, solid color, style, shadow and decoration it
 * applied, and skips the platform setters when an incoming value matches. Other paint calls go
 * through an r_2 wrapper that is created lazily on this paint. applyBrush and setSolidColor share
 * the shader fields. A solid color clears the cached brush, shader and size, and a shader brush
 * clears solidColor, so a later call of the other kind is never skipped as unchanged.
 */
package app.ui.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import nc.r_2
import q1.e_2
import r1.p0_2
import r1.p_2
import r1.q0_2
import r1.t0_2
import r1.t_2
import r1.a
import r1.c
import w0.d0_2
import w0.*
import t1.b
import t1.c
import t1.d
import t1.e
import t1.f
import q1.a

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    @JvmField
    var paintDelegate: r_2? = null

    @JvmField
    var textDecoration: h3.l_2? = null

    /**
     * This holds the last value given to applyColor. Because it starts at 0, applyColor(0) on a
     * fresh paint does nothing.
     */
    @JvmField
    var color: Int = 0

    @JvmField
    var shadow: q0_2? = null

    @JvmField
    var solidColor: t_2? = null

    /**
     * shader, shaderState and shaderSize are set together in applyBrush and cleared together
     * elsewhere.
     */
    @JvmField
    var shader: p_2? = null
    @JvmField
    var shaderState: d0_2? = null
    @JvmField
    var shaderSize: e_2? = null

    @JvmField
    var paintStyle: t1.c_2? = null

    fun getPaintDelegate(): r_2 {
        return paintDelegate ?: r_2(this).also { paintDelegate = it }
    }

    fun applyColor(color: Int) {
        if (color == this.color) return
        getPaintDelegate().w(color)
        this.color = color
    }

    /**
     * A t0_2 brush becomes a solid color built from its a field and alpha. A p0_2 brush is turned
     * into a Shader. Any other brush throws NoWhenBranchMatchedException.
     */
    fun applyBrush(brush: p_2?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            shader = null
            shaderSize = null
            setShader(null)
            return
        }

        if (brush is t0_2) {
            setSolidColor(xc.l_2.z(brush.a, alpha))
            return
        }

        if (brush !is p0_2) {
            throw NoWhenBranchMatchedException()
        }

        // Rebuild the shader only when the brush or the size changed, and never for the special size value
        if (shader != brush || shaderSize == null || !e_2.a(shaderSize!!.a, size)) {
            // For this size value the cached fields are left unchanged, so any previously stored
            // shaderState is still applied below.
            if (size != 9205357640488583168L) {
                shader = brush
                shaderSize = e_2(size)
                shaderState = w0.r_2.r(ShaderHolder(brush, size))
            }
        }

        getPaintDelegate().B(shaderState?.value as Shader?)
        solidColor = null
        applyAlpha(this, alpha)
    }

    fun setSolidColor(solidColor: Long) {
        // The call is skipped when the color equals the cached one, or when it equals 16L.
        if ((this.solidColor == null || !t_2.c(this.solidColor!!.a, solidColor)) && solidColor != 16L) {
            this.solidColor = t_2(solidColor)
            setColor(r1.b0_2.C(solidColor))
            shaderState = null
            shader = null
            shaderSize = null
            setShader(null)
        }
    }

    /**
     * A null style, shadow or decoration leaves the current setting in place rather than resetting
     * it.
     */
    fun applyStyle(style: t1.c_2?) {
        if (style == null || paintStyle == style) return
        paintStyle = style
        if (style == t1.f_2.b) {
            setStyle(Paint.Style.FILL)
        } else if (style is t1.g_2) {
            getPaintDelegate().F(1)
            getPaintDelegate().E(style.b)
            (getPaintDelegate().c as Paint).setStrokeMiter(style.c)
            getPaintDelegate().D(style.e)
            getPaintDelegate().C(style.d)
            getPaintDelegate().A(style.f)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun applyShadow(shadow: q0_2?) {
        if (shadow == null || this.shadow == shadow) return
        this.shadow = shadow
        // A zero radius is raised to Float.MIN_VALUE because setShadowLayer removes the shadow
        // when the radius is 0. The x and y offsets are unpacked from the high and low 32 bits of
        // b.
        if (shadow == q0_2.d) {
            clearShadowLayer()
        } else {
            val i = this.shadow!!
            setShadowLayer(
                if (i.c == 0.0f) Float.MIN_VALUE else i.c, Float.fromBits((i.b shr 32).toInt()),
                Float.fromBits((this.shadow!!.b and 0xffffffffL).toInt()), r1.b0_2.C(this.shadow!!.a)
            )
        }
    }

    fun setTextDecoration(textDecoration: h3.l_2?) {
        if (textDecoration == null || this.textDecoration == textDecoration) return
        this.textDecoration = textDecoration
        // Bit 1 of a enables underline and bit 2 enables strike-through. For example, a = 3 sets
        // both, and a = 2 sets only strike-through.
        isUnderlineText = textDecoration.a or 1 == textDecoration.a
        isStrikeThruText = this.textDecoration!!.a or 2 == this.textDecoration!!.a
    }

}
