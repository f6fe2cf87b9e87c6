/*
 * One function object does one of three jobs, chosen by kind, and every job works on the same
 * density and offsetState. Kind 0 clamps a computed start position and stores the result in
 * offsetState. Kind 1 builds a result from the supplied block plus a kind-2 copy of this handler.
 * Any other kind packs two converted values into one Long and stores that.
 */
package app.ui

import android.os.Build
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import i3.B0
import i3.R
import i3.a
import i3.b
import j2.S
import j2.U

class PointerHandler2(
    private val density: i3.c_2,
    private val offsetState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val pointer = p1 as j2.u_2
                // Masking with 4294967295L keeps the low 32 bits, and those bits are then read
                // back as a Float.
                val left = pointer.U(0L) and 4294967295L
                val start = Float.fromBits(left.toInt()) + (pointer.S() and 4294967295L).toInt()
                val inset = PanelInset + PanelMargin
                val maxStart = (j2.y_2.h(pointer).S() and 4294967295L).toInt() - density.R(inset)
                // A negative maxStart is raised to 0, because coerceIn throws when the upper bound
                // is below the lower one. For example, maxStart -5 gives the range 0..0, and start
                // becomes 0.
                val clamped = start.coerceIn(0f, (if (maxStart < 0) 0 else maxStart).toFloat())
                val px = density.B0(clamped)
                offsetState.value = i3.f_2(px)
                return Unit
            }
            1 -> {
                val offsetBlock = p1 as Function0<*>
                val outputOffset = KeyboardDoneAction(6, offsetBlock as () -> Any?)
                // The kind-2 copy shares density and offsetState, so its writes land in the same
                // state this handler uses.
                val sourceOffset = PointerHandler2(
                    density,
                    offsetState,
                    2,
                )
                // Throws before anything else is built whenever t.b1_2.a() returns false.
                if (!t.b1_2.a()) {
                    throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                }
                // API level 28 exactly gets one style, and every other level gets the other.
                val platformStyle = if ((Build.VERSION.SDK_INT == 28)) t.m1_2.b else t.m1_2.c
                return if (t.b1_2.a()) t.y0_2(outputOffset, sourceOffset, platformStyle) else k1.n_2.a
            }
            else -> {
                val value = p1 as i3.h_2
                var packedValue = i3.h_2.b(value.a)
                // Puts the first converted value in the high 32 bits and the second in the low 32
                // bits. For example, 3 and 5 give 0x0000000300000005.
                val diameters = (density.R(packedValue).toLong() shl 32) or (density.R(i3.h_2.a(value.a)).toLong() and 4294967295L)
                offsetState.value = i3.l_2(diameters)
                return Unit
            }
        }
    }
}
