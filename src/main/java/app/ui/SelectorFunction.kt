/*
 * Shared single-argument lambda whose kind number selects one of many unrelated behaviours. These
 * include layer and draw tweaks, key and length accessors, hex and key=value formatting, character
 * tests, iterators, JSON descriptor setup, map-entry conversions and float wrapping. Each branch
 * casts its argument to the type it expects, so a wrong argument for a kind fails with a cast
 * error.
 */
package app.ui

import r1.c
import t1.p0
import r1.j
import l2.a
import q7.a
import jc.a
import m7.a_3
import r.a

/**
 * Single-argument function whose behaviour is picked by [kind].
 */
class SelectorFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as r1.o0_2
                scope.j(1)
                Unit
            }
            1 -> {
                val scope = p1 as l2.i0_2
                scope.a()
                t1.d_2.p0(scope, r1.t_2.c, 0L, 0L, 5, 62)
                Unit
            }
            2 -> (p1 as KeyedItem).key
            3 -> {
                val value = p1 as Byte
                // Masks the byte to 0..255 and pads it to two lowercase hex digits, so -1 gives
                // "ff" and 10 gives "0a".
                Integer.toHexString(value.toInt() and 0xFF).padStart(2, '0')
            }
            4 -> (p1 as lb.i_2).iterator()
            5 -> (p1 as Iterable<*>).iterator()
            6 -> (p1 == null)
            7 -> {
                val (key, value) = p1 as Pair<String, Any?>
                // A pair with a null value prints the key alone: ("a", 1) gives "a=1", and ("a",
                // null) gives "a".
                if (value != null) {
                    "$key=$value"
                } else {
                    key
                }
            }
            8 -> {
                val builder = p1 as jc.a_2
                // Registers five named elements, each built by JsonDescriptorLambda with kinds 25
                // to 29 in order.
                builder.a("JsonPrimitive", mc.p_2(JsonDescriptorLambda(25)))
                builder.a("JsonNull", mc.p_2(JsonDescriptorLambda(26)))
                builder.a("JsonLiteral", mc.p_2(JsonDescriptorLambda(27)))
                builder.a("JsonObject", mc.p_2(JsonDescriptorLambda(28)))
                builder.a("JsonArray", mc.p_2(JsonDescriptorLambda(29)))
                Unit
            }
            9 -> {
                val entry = p1 as Map.Entry<String, mc.m_2>
                val key = entry.key
                val value = entry.value
                StringBuilder().apply {
                    nc.s_2.a(key, this)
                    append(':')
                    append(value)
                }.toString()
            }
            // Kinds 10 to 15 are character tests: a hyphen, 'T' in either case, a colon, and an
            // ASCII digit.
            10 -> (p1 as Char == '-')
            11 -> (p1 as Char == '-')
            12 -> {
                val ch = p1 as Char
                ch == 'T' || ch == 't'
            }
            13 -> (p1 as Char == ':')
            14 -> (p1 as Char == ':')
            15 -> {
                val ch = p1 as Char
                ch in '0'..'9'
            }
            16 -> (p1 as CharSequence).length
            17 -> {
                val method = p1 as m7.q_2
                method.a_3.length
            }
            // Kinds 18, 19 and 25 ignore their argument and return Unit.
            18 -> Unit
            19 -> Unit
            20 -> {
                // Returns the holder only when it is a pb.s_2; otherwise it returns null.
                val holder = p1 as e8.f_2?
                holder as? pb.s_2
            }
            21 -> {
                val entry = p1 as Map.Entry<q7.e_2, Any?>
                q7.k_2(entry.key.a, entry.value)
            }
            22 -> {
                val entry = p1 as Map.Entry<String, Any?>
                q7.k_2(q7.u_2.d(entry.key), entry.value)
            }
            23 -> {
                val wrapper = p1 as q7.e_2
                wrapper.a
            }
            24 -> {
                val key = p1 as String
                q7.u_2.d(key)
            }
            25 -> Unit
            26 -> {
                val callback = p1 as Function0<*>
                // The callback's own result is discarded.
                callback.invoke()
                Unit
            }
            27 -> {
                val value = p1 as Float
                r.l_2(value)
            }
            28 -> {
                val value = p1 as Int
                r.l_2(value.toFloat())
            }
            else -> {
                // Every kind above 28 unwraps the value's a field and converts it to an Int.
                val value = p1 as r.l_2
                value.a.toInt()
            }
        }
    }
}
