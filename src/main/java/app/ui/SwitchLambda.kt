/*
 * Packs many small, unrelated lambdas into one class selected by mode. They include enter and exit
 * transition builders, setters on r1.o0_2 scopes, chat text and link formatters, keyframe setup
 * and two painters that draw on t1.d_2. Each case casts its argument to the type it expects, so a
 * wrong argument type throws ClassCastException. Any unlisted mode runs the else branch, which
 * repeats modes 2 and 3.
 */
package app.ui

import r1.b
import t1.k0
import t1.p0
import r1.s
import r1.t
import t1.c
import i3.B
import q.a
import q.b
import r.a
import r.b
import r1.j
import mb.c
import q.c
import androidx.compose.ui.unit.IntOffset

class SwitchLambda(val mode: Int) : (Any?) -> Any? {

    override fun invoke(a: Any?): Any? = when (mode) {
        0 -> {
            val st = a as q.s_2
            CardUtils.contentTransform(st)
        }
        1 -> {
            val scope = a as r1.o0_2
            scope.s(0.8f)
            scope.t(0.8f)
            Unit
        }
        2 -> {
            a as r1.o0_2
            a.j(1)
            Unit
        }
        3 -> {
            a as r1.o0_2
            a.j(1)
            Unit
        }
        4 -> {
            a as q1.b_2
            Unit
        }
        5 -> (a as yb.r_2).toString()
        6 -> {
            val st = a as q.s_2
            // Slide one way when the new value sorts after the old one, the other way otherwise
            val direction = if ((st.c() as String).compareTo(st.b() as String) > 0) 1 else -1
            val enterSpec = Motion.defaultSpec<IntOffset>()
            val enterOffset = o1.d_2(1, b0.z_2(direction, 1))
            val enter = q.q0_2(q.g1_2(null, q.e1_2(enterOffset, enterSpec), null, null, null, 125))
                .a(q.l0_2.d(Motion.defaultSpec(), 2))
            val exitSpec = Motion.defaultSpec<IntOffset>()
            val exitOffset = o1.d_2(3, b0.z_2(direction, 2))
            val exit = q.r0_2(q.g1_2(null, q.e1_2(exitOffset, exitSpec), null, null, null, 125))
                .a(q.l0_2.e(Motion.exitFadeSpec(), 2))
            q.e0_2(enter, exit)
        }
        7 -> {
            // Modes 7 and 8 are identical and produce first=value, with the value passed through
            // m7.a_2.e with false.
            val pair = a as Pair<*, *>
            "${pair.first}=${m7.a_2.e(pair.second as String, false)}"
        }
        8 -> {
            val pair = a as Pair<*, *>
            "${pair.first}=${m7.a_2.e(pair.second as String, false)}"
        }
        // Masking with 0xff makes negative bytes unsigned, so -1 gives "ff" and 10 gives "0a".
        9 -> (a as Byte).toInt().and(0xff)
            .toString(16).padStart(2, '0')
        // Modes 10 and 11 both negate; Int.MIN_VALUE negates to itself by overflow.
        10 -> -(a as Int)
        11 -> -(a as Int)
        // Removes markdownPattern matches, trims, drops trailing '.', '!' and ':' and trims again,
        // e.g. "Done! " becomes "Done".
        12 -> (a as String)
            .replace(ChatDialogs.markdownPattern, "")
            .trim()
            .trimEnd('.', '!', ':')
            .trim()
        13 -> {
            val st = a as ChatThread
            st.id
        }
        14 -> {
            // Modes 14 to 17 only check the argument type and return Unit.
            a as Role

            Unit
        }
        15 -> {
            a as String

            Unit
        }
        16 -> {
            a as Role

            Unit
        }
        17 -> {
            a as String

            Unit
        }
        18 -> {
            val ec = a as r.h0_2<Float>
            // The keyframes give 0.3 at 0, 1.0 at 366 and 0.3 at 733 after ec.a is set to 1222;
            // Motion.easing is attached to the first two entries only.
            ec.a = 1222
            val easing = Motion.easing
            ec.a(0.3f, 0).b = easing
            ec.a(1.0f, 366).b = easing
            ec.a(0.3f, 733)

            Unit
        }
        19 -> {
            val st = a as q.s_2

            CardUtils.contentTransform(st)
        }
        20 -> {
            val ec = a as Long
            ec
        }
        21 -> "> ${a as String}"
        22 -> {
            val st = a as ChatItem2
            joinText(st.spans)
        }
        23 -> {
            val st = a as List<ChatSpan>
            joinText(st)
        }
        24 -> {
            val st = a as MatchResult

            val text = st.groupValues[1]
            val target = st.groupValues[2]

            ChatButton(
                label = text.trim(),
                role = if (target.startsWith("lexi:")) rolesByName[target.substringAfter("lexi:").lowercase()] else null,
                url = target.takeIf { it.startsWith("http://") || it.startsWith("https://") },
            )
        }
        25 -> {
            // A null result from quoteRegex.c fails at !! with NullPointerException.
            val result = quoteRegex.c(a as String)!!
            result.groupValues[1] as CharSequence
        }

        26 -> {
            val st = a as ChatSpan
            st.text
        }
        27 -> {
            val st = a as t1.d_2

            val color = AppTheme.accentColor
            val p3 = st.B(ThemeDefaults.barWidth)
            // p4 is the low 32 bits of st.c() read as a float; when the size passed below is
            // packed, p3 goes into the high 32 bits and p4 into the low ones.
            val p4 = Float.fromBits(st.c().and(0xFFFFFFFFL).toInt())

            // Full-height bar at the left edge
            t1.d_2.p0(
                st,
                color,
                0L,
                (p3.toRawBits().toLong() shl 32) or (p4.toRawBits().toLong() and 0xFFFFFFFFL),
                0,
                122,
            )

            Unit
        }
        28 -> {
            val ec = a as t1.d_2

            val p = ec.B(ThemeDefaults.dotSize)
            val p2 = ec.B(Dimens.lineInset)
            val height = Float.fromBits(ec.c().and(0xFFFFFFFFL).toInt())
            // Centres the dots half their size above the bottom edge, e.g. height 40 and p 4 give
            // 38.
            val p3 = height - (p / 2f)
            val color = r1.t_2.b(AppTheme.accentColor, 0.6f)
            // The high 32 bits give the width, and the line ends p2 short of it, mirroring the p2
            // inset at the start.
            val p4 = Float.fromBits(ec.c().shr(32).toInt()) - p2

            // Dotted line along the bottom edge
            t1.d_2.k0(
                ec,
                color,
                (p2.toRawBits().toLong() shl 32) or (p3.toRawBits().toLong() and 0xFFFFFFFFL),
                (p4.toRawBits().toLong() shl 32) or (p3.toRawBits().toLong() and 0xFFFFFFFFL),
                p,
                1,
                r1.l0_2.a(
                    floatArrayOf(
                        0f,
                        2f * p,
                    ),
                ),
                448,
            )

            Unit
        }

        else -> {
            // Same as modes 2 and 3.
            a as r1.o0_2
            a.j(1)
            Unit
        }
    }
}
