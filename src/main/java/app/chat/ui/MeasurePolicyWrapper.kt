/*
 * Measures a layout from the state held in node.a. It first reads the cached result through
 * node.d() and reuses its lines when the inputs in node.a, the layout direction and the relevant
 * constraints all match. Otherwise it builds new w2.p_2 lines from node.a.j. A changed result is
 * stored in node.i, reported through onResult and passed to g0.y_2.v. A value derived through
 * measureHelper is then written to node.g before the measure result is returned. Both measuring
 * methods call node.a.a with the direction before reading node.a.j, and they throw if it is null.
 */
package app.chat.ui

import i3.d
import i3.g
import i3.h
import i3.j
import j2.e
import j2.h
import j2.i
import j2.W
import i1.e
import i3.x0
import w2.a_3
import w2.b
import w2.c

class MeasurePolicyWrapper(
    val node: g0.g1_2,
    val onResult: (Any?) -> kotlin.Unit,
    val density: b3.w_2,
    val layoutState: g0.p2_2,
    val measureHelper: i3.c_2,
    val intrinsicMode: Int,
) : j2.n0_2 {
    override fun measure_3p2s80s(scope: j2.p0_2, measurables: List<*>, constraints: Long): j2.o0_2 {
        val node = node
        val result = i1.v_2.e()
        val observer = result?.e()
        val mergedObserver = i1.v_2.h(result)
        // node.d() runs between i1.v_2.h and i1.v_2.k. The finally block makes sure k runs with
        // the saved result and observer even when d() throws.
        val cachedMeasureHolder: g0.i2_2? = try {
            node.d()
        } finally {
            i1.v_2.k(result, mergedObserver, observer)
        }
        val cachedHit: w2.l0_2? = if (cachedMeasureHolder != null) cachedMeasureHolder.a else null
        val info: g0.q1_2 = node.a
        val direction: i3.m_2 = scope.layoutDirection
        val enabled = info.f
        val clipped = info.e
        val requestedLines: Int = info.c
        var reusedResult: w2.l0_2? = null
        val record2 = cachedHit
        if (record2 != null) {
            val cachedLines: w2.p_2 = record2.b
            val cachedLayoutInfo: w2.k0_2 = record2.a_3
            // Reuse is considered only when cachedLines.a_3.c() is false.
            if (!cachedLines.a_3.c()) {
                val cachedConstraints = cachedLayoutInfo.j
                // the previous layout can be reused when every input and the relevant constraints match
                if (cachedLayoutInfo.a == info.a && cachedLayoutInfo.b.c(info.b) && cachedLayoutInfo.c == info.i
                    && cachedLayoutInfo.d == requestedLines && cachedLayoutInfo.e == clipped && cachedLayoutInfo.f == enabled
                    && cachedLayoutInfo.g == info.g && cachedLayoutInfo.h == direction && cachedLayoutInfo.i == info.h
                    && i3.a_2.j(constraints) == i3.a_2.j(cachedConstraints)
                    && (!clipped && enabled != 2 || i3.a_2.h(constraints) == i3.a_2.h(cachedConstraints) && i3.a_2.g(constraints) == i3.a_2.g(cachedConstraints))
                ) {
                    // The j value of the constraints must always match. The h and g values must
                    // also match, but only when clipped is true or enabled is 2. The copy keeps
                    // the cached fields but takes the current info.b and constraints.
                    val cachedSelf = w2.k0_2(
                        cachedLayoutInfo.a,
                        info.b,
                        cachedLayoutInfo.c,
                        cachedLayoutInfo.d,
                        cachedLayoutInfo.e,
                        cachedLayoutInfo.f,
                        cachedLayoutInfo.g,
                        cachedLayoutInfo.h,
                        cachedLayoutInfo.i,
                        constraints,
                    )
                    // The width from cachedLines.d goes into the high 32 bits and the height from
                    // cachedLines.e into the low 32 bits. i3.b_2.d then applies the constraints to
                    // that packed size.
                    val roundedWidth = g0.y_2.n(cachedLines.d)
                    val intrinsicConstraints = i3.b_2.d(
                        constraints,
                        (g0.y_2.n(cachedLines.e).toLong() and 0xFFFFFFFFL) or (roundedWidth.toLong() shl 32),
                    )
                    reusedResult = w2.l0_2(cachedSelf, cachedLines, intrinsicConstraints)
                }
            }
        }

        val resolvedFontPair: w2.l0_2 = if (reusedResult != null) {
            reusedResult
        } else {
            info.a(direction)
            val minimumWidth = i3.a_2.j(constraints)
            // The width is Int.MAX_VALUE unless clipped is true or enabled is 2, and
            // d(constraints) also holds. When enabled is 2 and clipped is false, the lines are
            // limited to 1.
            var maximumWidth = if (!clipped && enabled != 2 || !i3.a_2.d(constraints)) Int.MAX_VALUE else i3.a_2.h(constraints)
            val lineLimit = if (!clipped && enabled == 2) 1 else requestedLines
            // When the bounds differ, the maximum becomes g0.y_2.n of the intrinsic max width,
            // clamped into the range from min to max. With min 0 and max 300, a result of 120
            // stays 120, while 400 clamps to 300. When the bounds are equal, this step is skipped.
            if (minimumWidth != maximumWidth) {
                val maxIntrinsicWidth = info.j
                if (maxIntrinsicWidth == null) {
                    throw IllegalStateException("layoutIntrinsics must be called first")
                }
                maximumWidth = g0.y_2.n(maxIntrinsicWidth.f()).coerceIn(minimumWidth, maximumWidth)
            }
            val intrinsics = info.j
            if (intrinsics == null) {
                throw IllegalStateException("layoutIntrinsics must be called first")
            }
            // Lines are built within a width of 0 to maximumWidth and a height up to
            // g(constraints), using lineLimit and info.f.
            val availableBaseline = w8.c_2.x(0, maximumWidth, 0, i3.a_2.g(constraints))
            val textMetrics = w2.p_2(intrinsics, availableBaseline, lineLimit, info.f)
            // Packed the same way as in the reuse path: width high, height low.
            val widthAndHeightMask = i3.b_2.d(
                constraints,
                (g0.y_2.n(textMetrics.d).toLong() shl 32) or (g0.y_2.n(textMetrics.e).toLong() and 0xFFFFFFFFL),
            )
            val textViewWrapper = w2.k0_2(info.a, info.b, info.i, info.c, info.e, info.f, info.g, direction, info.h, constraints)
            w2.l0_2(textViewWrapper, textMetrics, widthAndHeightMask)
        }

        // Both branches pack the width high and the height low, so these shifts recover them.
        val statusBarWidth: Int = (resolvedFontPair.c shr 32).toInt()
        val statusBarHeight: Int = (resolvedFontPair.c and 0xFFFFFFFFL).toInt()
        // Only a result that differs from the cached one is stored. The new holder keeps the
        // cached c value, node.p is cleared, onResult is called, and g0.y_2.v runs with density
        // and layoutState.
        if (cachedHit != resolvedFontPair) {
            val coordinates = if (cachedMeasureHolder != null) cachedMeasureHolder.c else null
            val newHolder = g0.i2_2(resolvedFontPair, coordinates)
            val currentAlignmentHolder = node.i
            currentAlignmentHolder.value = newHolder
            node.p = false
            onResult.invoke(resolvedFontPair)
            g0.y_2.v(node, density, layoutState)
        }

        // With intrinsicMode 1 the value comes from resolvedFontPair.b.b(0); any other mode passes
        // 0 to measureHelper.x0.
        val minimumHeightDp: Int = if (intrinsicMode == 1) {
            g0.y_2.n(resolvedFontPair.b.b(0))
        } else {
            0
        }

        val rootInsetHeightDp = measureHelper.x0(minimumHeightDp)
        val rootInset = i3.f_2(rootInsetHeightDp)
        val rootInsetState = node.g
        rootInsetState.value = rootInset
        // The measure result carries the unpacked width and height, plus two map entries holding
        // the rounded d and e of the result.
        return scope.W(
            statusBarWidth,
            statusBarHeight,
            mapOf(j2.d_2.a to Math.round(resolvedFontPair.d), j2.d_2.b to Math.round(resolvedFontPair.e)),
            r.n1_2(18),
        )
    }

    /**
     * Ignores measurables and height: the width depends only on node.a after node.a.a has run for
     * the current direction. It throws while node.a.j is still null.
     */
    override fun maxIntrinsicWidth(scope: j2.p_2, measurables: List<*>, height: Int): Int {
        val node = node
        val layoutDirection: i3.m_2 = scope.layoutDirection
        node.a.a(layoutDirection)
        val intrinsicMaxWidth: ba.f_2? = node.a.j
        if (intrinsicMaxWidth == null) {
            throw IllegalStateException("layoutIntrinsics must be called first")
        }

        val maxWidth: Int = g0.y_2.n(intrinsicMaxWidth.f())
        return maxWidth
    }
}
