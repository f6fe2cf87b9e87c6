/*
 * Runs one of many small callbacks chosen by a fixed id, and each branch casts its single argument
 * to the type that branch expects. Most branches read a size packed into a Long through sizeWidth
 * and sizeHeight. They derive fractions, offsets and colors from it and pass them, packed again
 * with packFloats, to t1.d_2 or l2.i0_2 calls. Other branches return an Int, a Boolean from
 * SetupState, the text of a Content.Text, or an enter/exit pair. The haptic branch tries feedback
 * on the activity's decor view first and falls back to the device vibrator. An instance keeps no
 * state beyond its id, and ai builds one for a given id.
 */
package app.ui

import android.content.Context
import android.graphics.ColorMatrixColorFilter
import android.media.AudioAttributes
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import com.google.ai.edge.litertlm.Content
import r1.b
import r1.c
import t1.c
import r1.f
import t1.G
import t1.K
import t1.k0
import t1.p0
import q1.b
import e7.a
import e7.b
import e7.c
import i3.B
import l2.a
import l2.h
import r1.D
import r1.j
import r1.k
import r1.s
import r1.t
import r1.v
import r1.y
import t1.g
import t1.i

// Several small UI lambdas merged into one class; [id] selects the body that runs.
class UiCallbackLambda(
    @JvmField val id: Int,
) : p8.j_2 {
    /**
     * An argument of the wrong type for the chosen id throws ClassCastException. Results differ by
     * id: Unit for the drawing and no-op branches, Int for 17 to 19, a q.e0_2 for 21, Boolean for
     * 22 to 26 and String for 27.
     */
    override fun invoke(arg: Any?): Any {
        return when (id) {
            0 -> {
                t2.y_2.b(arg as t2.a0_2, I18n.translate("board_free"))
                Unit
            }
            1 -> {
                t2.y_2.b(arg as t2.a0_2, I18n.translate("board_split"))
                Unit
            }
            2 -> {
                (arg as r1.o0_2).j(1)
                Unit
            }
            3 -> {
                arg as l2.i0_2
                arg.a()
                val vignetteWidth = arg.B(Dimensions.sideFade)
                val canvasScope = arg.h
                // Turns the side width into a fraction of the canvas width so it can serve as a
                // gradient stop. For example, 40 on a 400-wide canvas gives 0.1, which yields
                // stops at 0, 0.1, 0.9 and 1.
                val vW = vignetteWidth / sizeWidth(canvasScope.c())
                // Same conversion against the height, with the bottom fade and bottom inset added
                // first. The last stop then sits at 1 - v.
                val v = arg.B(Dimensions.bottomFade + Dimensions.bottomInset) / sizeHeight(canvasScope.c())
                t1.d_2.K(
                    arg,
                    r1.l0_2.b(
                        arrayOf(
                            0.0f to r1.t_2(r1.t_2.f),
                            vW to r1.t_2(r1.t_2.b),
                            1.0f - vW to r1.t_2(r1.t_2.b),
                            1.0f to r1.t_2(r1.t_2.f),
                        ),
                    ),
                    0L,
                    0L,
                    0.0f,
                    null,
                    6,
                    62,
                )
                t1.d_2.K(
                    arg,
                    r1.l0_2.e(
                        arrayOf(
                            0.0f to r1.t_2(r1.t_2.b),
                            1.0f - v to r1.t_2(r1.t_2.b),
                            1.0f to r1.t_2(r1.t_2.f),
                        ),
                        0.0f,
                        0.0f,
                        14,
                    ),
                    0L,
                    0L,
                    0.0f,
                    null,
                    6,
                    62,
                )
                Unit
            }
            4 -> {
                Unit
            }
            5 -> {
                Unit
            }
            6 -> {
                arg as l2.i0_2
                val paint = r1.b0_2.h()
                paint.v(0.4f)
                // Color matrix at half saturation.
                val matrix = FloatArray(20).also { m ->
                    val s = 0.5f; val sr = 0.213f * (1 - s); val sg = 0.715f * (1 - s); val sb = 0.072f * (1 - s)
                    // Rows 0, 1 and 2 produce red, green and blue, each blending the luminance
                    // weights scaled by (1 - s) with s on its own channel. With s = 0.5, pure red
                    // (1,0,0) maps to (0.6065, 0.1065, 0.1065). The offset entries 4, 9, 14 and 19
                    // stay zero.
                    m[0] = sr + s; m[1] = sg; m[2] = sb
                    m[5] = sr; m[6] = sg + s; m[7] = sb
                    m[10] = sr; m[11] = sg; m[12] = sb + s
                    // Alpha passes through unchanged, because only m[18] in the alpha row is set.
                    m[18] = 1f
                }
                val composeColorFilter = r1.v_2(ColorMatrixColorFilter(matrix))
                composeColorFilter.b = matrix
                paint.y(composeColorFilter)
                val drawContext = arg.h
                val canvas = drawContext.i.g()
                canvas.s(
                    xc.d_2.d(0L, drawContext.c()),
                    paint,
                )
                // This call runs after canvas.s and before canvas.k, so it happens between that
                // pair of canvas calls.
                arg.a()
                canvas.k()
                Unit
            }
            7 -> {
                (arg as r1.o0_2).D(r1.b0_2.j(0.0f, 0.0f))
                // Both calls receive the same value.
                arg.s(0.8214286f)
                arg.t(0.8214286f)
                Unit
            }
            8 -> {
                Unit
            }
            9 -> {
                Unit
            }
            10 -> {
                t2.y_2.b(arg as t2.a0_2, I18n.translate("board_minimap"))
                Unit
            }
            11 -> {
                arg as t1.d_2
                // For a width of 300, third is 100. The second call passes (100, 0) and (100, h),
                // and the third passes (200, 0) and (100, h).
                val third = sizeWidth(arg.c()) / 3.0f
                t1.d_2.p0(
                    arg,
                    r1.b0_2.d(4278212004L),
                    0L,
                    packFloats(third, sizeHeight(arg.c())),
                    0,
                    122,
                )
                t1.d_2.p0(
                    arg,
                    r1.t_2.c,
                    packFloats(third, 0.0f),
                    packFloats(third, sizeHeight(arg.c())),
                    0,
                    120,
                )
                val twoThirds = third * 2.0f
                // Computing the last width as width - twoThirds makes the offset plus the size
                // equal the full width, even when third * 3 rounds away from it.
                t1.d_2.p0(
                    arg,
                    r1.b0_2.d(4293869877L),
                    packFloats(twoThirds, 0.0f),
                    packFloats(sizeWidth(arg.c()) - twoThirds, sizeHeight(arg.c())),
                    0,
                    120,
                )
                Unit
            }
            12 -> {
                arg as t1.d_2
                val pxs_w = sizeWidth(arg.c())
                val pxs_h = sizeHeight(arg.c())
                // Two band widths are used: 20% and 12% of the width. For a width of 500 they are
                // 100 and 60, and the centered vertical bands then start at x = 200 and x = 220.
                val pxs_l = pxs_w * 0.2f
                val pxs_m = 0.12f * pxs_w
                t1.d_2.p0(
                    arg,
                    r1.b0_2.d(4278264169L),
                    0L,
                    0L,
                    0,
                    126,
                )
                // The corner pairs (0,0)-(w,h) and (w,0)-(0,h) join opposite corners of the area.
                // Each pair is passed once with pxs_l and once with pxs_m.
                t1.d_2.k0(
                    arg, r1.t_2.c,
                    packFloats(0.0f, 0.0f),
                    packFloats(pxs_w, pxs_h),
                    pxs_l, 2, null, 480,
                )
                t1.d_2.k0(
                    arg, r1.t_2.c,
                    packFloats(pxs_w, 0.0f),
                    packFloats(0.0f, pxs_h),
                    pxs_l, 2, null, 480,
                )
                t1.d_2.k0(
                    arg, r1.b0_2.d(4291301422L),
                    packFloats(0.0f, 0.0f),
                    packFloats(pxs_w, pxs_h),
                    pxs_m, 2, null, 480,
                )
                t1.d_2.k0(
                    arg, r1.b0_2.d(4291301422L),
                    packFloats(pxs_w, 0.0f),
                    packFloats(0.0f, pxs_h),
                    pxs_m, 2, null, 480,
                )
                t1.d_2.p0(
                    arg, r1.t_2.c,
                    packFloats((pxs_w - pxs_l) / 2.0f, 0.0f),
                    packFloats(pxs_l, pxs_h),
                    0, 120,
                )
                t1.d_2.p0(
                    arg, r1.t_2.c,
                    packFloats(0.0f, (pxs_h - pxs_l) / 2.0f),
                    packFloats(pxs_w, pxs_l),
                    0, 120,
                )
                t1.d_2.p0(
                    arg, r1.b0_2.d(4291301422L),
                    packFloats((pxs_w - pxs_m) / 2.0f, 0.0f),
                    packFloats(pxs_m, pxs_h),
                    0, 120,
                )
                t1.d_2.p0(
                    arg, r1.b0_2.d(4291301422L),
                    packFloats(0.0f, (pxs_h - pxs_m) / 2.0f),
                    packFloats(pxs_w, pxs_m),
                    0, 120,
                )
                Unit
            }
            13 -> {
                arg as t1.d_2
                val width = sizeWidth(arg.c())
                // The height is split into 13 equal stripes.
                val stripeHeight = sizeHeight(arg.c()) / 13.0f
                t1.d_2.p0(
                    arg, r1.b0_2.d(4289864244L),
                    0L, 0L, 0, 126,
                )
                // The loop visits rows 1, 3, 5, 7, 9 and 11, so only the six odd-indexed stripes
                // get a call.
                for (row in 1 until 13 step 2) {
                    t1.d_2.p0(
                        arg, r1.t_2.c,
                        packFloats(0.0f, row * stripeHeight),
                        packFloats(width, stripeHeight),
                        0, 120,
                    )
                }
                // The size passed here is half the width and seven stripes tall.
                t1.d_2.p0(
                    arg, r1.b0_2.d(4282137454L),
                    0L,
                    packFloats(width / 2.0f, stripeHeight * 7.0f),
                    0, 122,
                )
                // The grid unit is width / 24. For a width of 480, pF is 20, so the nine calls (3
                // by 3) use radius 15 at x = 60, 120, 180 and y = 60, 132, 204.
                val pF = width / 24.0f
                val starColumns = listOf(3.0f, 6.0f, 9.0f)
                val starRows = listOf(3.0f, 6.6f, 10.2f)
                starColumns.forEach { dx ->
                    starRows.forEach { dy ->
                        t1.d_2.G(
                            arg, r1.t_2.c, pF * 0.75f,
                            packFloats(pF * dx, dy * pF),
                            null, 120,
                        )
                    }
                }
                Unit
            }
            14 -> {
                arg as t1.d_2
                // The band thickness is 18% of the width and is used for both bands. For a 400 by
                // 300 area it is 72, which gives a horizontal offset of 164 and a vertical offset
                // of 114.
                val boxW = sizeWidth(arg.c()) * 0.18f
                t1.d_2.p0(
                    arg, r1.b0_2.d(4278205861L),
                    0L, 0L, 0, 126,
                )
                val crossColor = r1.t_2.c
                t1.d_2.p0(
                    arg, crossColor,
                    packFloats((sizeWidth(arg.c()) - boxW) / 2.0f, 0.0f),
                    packFloats(boxW, sizeHeight(arg.c())),
                    0, 120,
                )
                val offVert = (sizeHeight(arg.c()) - boxW) / 2.0f
                t1.d_2.p0(
                    arg, crossColor,
                    packFloats(0.0f, offVert),
                    packFloats(sizeWidth(arg.c()), boxW),
                    0, 120,
                )
                Unit
            }
            15 -> {
                arg as t1.d_2
                t1.d_2.p0(
                    arg, r1.b0_2.d(4278213563L),
                    0L,
                    packFloats(sizeWidth(arg.c()), sizeHeight(arg.c()) / 2.0f),
                    0, 122,
                )
                // The size height h - h/2 makes the two halves add up to the full height.
                t1.d_2.p0(
                    arg, r1.b0_2.d(4294956288L),
                    packFloats(0.0f, sizeHeight(arg.c()) / 2.0f),
                    packFloats(sizeWidth(arg.c()), sizeHeight(arg.c()) - sizeHeight(arg.c()) / 2.0f),
                    0, 120,
                )
                Unit
            }
            16 -> {
                arg as l2.i0_2
                arg.a()
                // The radius-like argument is half of q1.e_2.b's result for the current size,
                // minus 0.5.
                t1.d_2.G(
                    arg,
                    LanguageSupport.fadeDuration,
                    q1.e_2.b(arg.h.c()) / 2.0f - 0.5f,
                    0L,
                    t1.g_2(1.0f, 0.0f, 0, 0, null, 30),
                    108,
                )
                Unit
            }
            17 -> {
                // Returns the argument unchanged.
                arg as Int
            }
            18 -> {
                -(arg as Int) / 8
            }
            // Kotlin applies the unary minus before dividing, and integer division truncates
            // toward zero. So 100 gives -12 and 7 gives 0.
            19 -> {
                -(arg as Int) / 8
            }
            20 -> {
                arg as e7.t0_2
                // 8 s for each of the three timeouts.
                val timeout: Long = 8000L
                // The same 8000 value is passed in all four places.
                e7.t0_2.a(timeout)
                arg.b = timeout
                arg.b(timeout)
                arg.c(timeout)
                Unit
            }
            21 -> {
                val enterSpec = UiAnimations.contentEnterSpec()
                // Enter and exit share this alignment.
                val alignment = k1.d_2.q
                val enter = q.l0_2.c(enterSpec, alignment, 12)
                // The exit builds its spec inline by passing 200 to r.d_2.p, while the enter takes
                // its spec from UiAnimations.
                val exit = q.l0_2.j(r.d_2.p(200, 0, null, 6), alignment, 12)
                q.e0_2(enter, exit)
            }
            22 -> {
                // True while setup has not finished. Branches 24 to 26 repeat this same check.
                !(arg as SetupState).setupDone
            }
            23 -> {
                val b = (arg as SetupState).base
                // Thanks to short-circuiting, loadLocale is called only when setup is unfinished
                // and base is non-empty. The branch is true only if that load returns false.
                !arg.setupDone && b.isNotEmpty() && !I18n.loadLocale(b)
            }
            24 -> {
                !(arg as SetupState).setupDone
            }
            25 -> {
                !(arg as SetupState).setupDone
            }
            26 -> {
                !(arg as SetupState).setupDone
            }
            // Any Content other than Text throws ClassCastException.
            27 -> {
                (arg as Content.Text).text
            }
            28 -> {
                val hapticType = arg as HapticType
                val attrs: AudioAttributes = VibrationHelper.attrs
                // If the holder has no stored context, this branch returns Unit without any
                // feedback.
                if (AppContextHolder.isStoredInitialized()) {
                    val decorView: View? = AppContextHolder.activity?.window?.decorView
                    if (decorView != null && decorView.isAttachedToWindow) {
                        val modernHaptics = Build.VERSION.SDK_INT >= 30
                        // The mapping follows the HapticType ordinal. Ordinals 1 and 4 share a
                        // value, and ordinals 1, 2 and 4 pick different constants from API 30
                        // upward.
                        val feedback = when (hapticType.ordinal) {
                            0 -> 4
                            1, 4 -> if (modernHaptics) 16 else 6
                            2 -> if (modernHaptics) 17 else 0
                            3 -> 4
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Returns early only when the view reports that feedback was performed.
                        // Otherwise control continues to the vibrator fallback below.
                        if (decorView.performHapticFeedback(feedback, 1)) {
                            return Unit
                        }
                    }
                    // Fall back to the vibrator when the view gave no feedback.
                    val ctx: Context = AppContextHolder.activity ?: AppContextHolder.stored
                    // VibratorManager exists only from API 31. Older versions query the vibrator
                    // service directly, and a failed safe cast yields null.
                    val tOpt: Vibrator? = if (Build.VERSION.SDK_INT >= 31) {
                        val vm = ctx.getSystemService("vibrator_manager")
                        val vm2 = (vm as? VibratorManager)
                        vm2?.defaultVibrator
                    } else {
                        val vb = ctx.getSystemService(Context.VIBRATOR_SERVICE)
                        vb as? Vibrator
                    }
                    // A vibrator without hardware is treated as absent, so nothing is attempted.
                    val tVib: Vibrator? = when {
                        tOpt == null -> null
                        !tOpt.hasVibrator() -> null
                        else -> tOpt
                    }
                    if (tVib != null) {
                        // Any exception thrown while vibrating is swallowed, and the branch still
                        // returns Unit.
                        runCatching {
                            VibrationHelper.vibrate(tVib, hapticType)
                        }
                    }
                }
                Unit
            }
            else -> {
                // This branch covers every id that has no case above, including negative ones.
                t2.y_2.b(arg as t2.a0_2, I18n.translate("pointer_lexi"))
                Unit
            }
        }
    }
}

// Packs two floats into one Long, first in the high bits, as Compose stores sizes and offsets.
private fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)

/**
 * Reads the high 32 bits as a Float. After packFloats(100f, 50f) this returns 100f. packFloats
 * masks the second value so that its sign bit cannot spill into these bits.
 */
private fun sizeWidth(size: Long): Float = Float.fromBits((size shr 32).toInt())

/**
 * Reads the low 32 bits as a Float. For the same packed value it returns 50f.
 */
private fun sizeHeight(size: Long): Float = Float.fromBits((size and 0xffffffffL).toInt())

/** The merged lambda whose body is [id]. */
fun ai(id: Int) = UiCallbackLambda(id)
