/*
 * Holds a type code and three general fields, data, extra and number, whose meaning is set by the
 * constructor used, so each method assumes the layout of one type. One layout keeps spans as three
 * longs each in a LongArray and supports appending, flagging, shifting and lookup by id. Another
 * keeps path parts with an int array of indices and renders them as a path string. Others build an
 * index-to-item map over a range of intervals or format an HTTP version with a number and text.
 * Calling a method on an instance built for another layout fails with ClassCastException.
 */
package app.animation

import android.util.Log
import android.view.MotionEvent

import java.util.ArrayList
import u8.h
import u8.i
import y0.h
import o.c
import o.d
import o.g

class Payload {
    /**
     * Fixed at construction, type decides how toString renders and which layout the other fields
     * follow.
     */
    val type: Int
    var data: Any? = null
    var extra: Any? = null
    /**
     * The meaning of number depends on the layout: the next free span slot, the count of used path
     * parts, the first index of a range, or a log level.
     */
    var number: Int = 0

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Builds a prefix such as "[a,b] " from the names, or an empty string when there are none,
     * then stores it in extra and the tag in data.
     */
    constructor(c: String, d: Array<String>) : this(8) {
        val length = d.size
        val s = if (length == 0) "" else {
            val sb = StringBuilder().apply {
                append('[')
                var i = 0
                while (i < length) {
                    val s3 = d[i]
                    if (this.length > 1) {
                        append(",")
                    }
                    append(s3)
                    i++
                }
                append("] ")
            }
            sb.toString()
        }
        this.extra = s
        this.data = c

        // Tags over 23 characters are rejected only after the fields are set, so the exception
        // leaves no usable instance.
        if (c.length > 23) {
            throw IllegalArgumentException(
                String.format("tag \"%s\" is longer than the %d character maximum", c, 23)
            )
        }

        // Lowest priority level that is enabled for this tag.
        var level = 2
        // Probes the Android levels upward from VERBOSE (2) to ASSERT (7); if none is loggable the
        // loop ends at 8.
        while (level <= 7) {
            if (Log.isLoggable(this.data as String, level)) break
            level++
        }
        this.number = level
    }

    constructor(c: pc.q_2, b: Int, d: String) : this(7) {
        this.data = c
        this.number = b
        this.extra = d
    }

    constructor(c: ArrayList<*>, b: Int, d: MotionEvent) : this(2) {
        this.data = c
        this.number = b
        this.extra = d
        // The check runs after assignment, and an empty list throws IllegalArgumentException.
        if (c.isEmpty()) throw IllegalArgumentException("changes cannot be empty")
    }

    constructor(g: u8.g_2, h: b0.h_2) : this(1) {
        val a = h.a
        val h1 = g.h
        if (h1 < 0) y.a_2.c("negative nearestRange.first")
        // The upper bound is clamped to the last valid index; if it falls below the start, the
        // payload becomes empty with number 0. For example, start 3, end 10 and size 6 give the
        // range 3 to 5.
        val u1 = g.i.coerceAtMost(a.number - 1)
        if (u1 < h1) {
            this.data = o.n0_2.a
            this.extra = arrayOfNulls<Any>(0)
            this.number = 0
            return
        }
        // i1 is the number of indices in the range, so 3 through 5 gives 3.
        val i1 = (h1..u1).count()
        this.extra = arrayOfNulls<Any>(i1)
        this.number = h1
        val map = o.b0_2<Any?>(i1)
        val c1 = a.data as y0.b_2<Interval>
        if (h1 !in 0 until a.number) y.a_2.e(ab.a_2.m("Index ", h1, ", size ").append(a.number).toString())
        if (u1 !in 0 until a.number) y.a_2.e(ab.a_2.m("Index ", u1, ", size ").append(a.number).toString())
        if (u1 < h1) y.a_2.a("toIndex ($u1) should be not smaller than fromIndex ($h1)")
        // Starts at the interval that contains h1 and walks the following intervals until one
        // starts past u1.
        var k = IntervalSearch.index(h1, c1)
        var s = (c1.h[k] as Interval).start
        while (s <= u1) {
            val d = c1.h[k] as Interval
            val j = d.value.j as Function1<Any?, Any?>
            val s1 = d.start
            // p to q is the overlap of this interval with the range; an interval starting at 2
            // with size 4, against the range 3 to 5, gives p 3 and q 5.
            var p = s1.coerceAtLeast(h1)
            val q = (s1 + d.size - 1).coerceAtMost(u1)
            if (p <= q) {
                while (true) {
                    // The item function receives the offset inside the interval, and a null result
                    // is replaced by a Holder of the absolute index.
                    val h2 = j.invoke(p - s1) ?: Holder(p)
                    // Each item maps to its index, and extra stores it at the index minus number,
                    // so extra[0] holds the item for the range's first index.
                    map.g(h2, p)
                    (this.extra as Array<Any?>)[p - this.number] = h2
                    if (p == q) break
                    p++
                }
            }
            s += d.size
            k += 1
        }
        this.data = map
    }

    constructor() : this(0) {
        // Starts with room for 16 intervals.
        val list = arrayOfNulls<Interval>(16)
        this.data = y0.b_2(list)
    }

    constructor(o: m2.o2) : this(5) {
        this.data = o
    }

    /**
     * Checks the index against number, reuses the interval cached in extra when it covers i, and
     * otherwise searches for it and caches the result.
     */
    fun findSlot(i: Int): Interval {
        if (i !in 0 until number) y.a_2.e(ab.a_2.m("Index ", i, ", size ").append(number).toString())
        val interval = extra as Interval?
        if (interval != null) {
            val a = interval.start
            // Covering means start <= i < start + size, so start 4 with size 3 covers 4, 5 and 6.
            if (i < interval.size + a && a <= i) return interval
        }
        val c1 = data as y0.b_2<Interval>
        val j = IntervalSearch.index(i, c1)
        val jj = c1.h[j] as Interval
        this.extra = jj

        return jj
    }

    infix fun indexOf(o1: Any?): Int {
        val c1 = this.data as o.b0_2<Any?>
        val d = c1.d(o1)
        // Returns the stored index for the item, or -1 when the map lacks it.
        return if (d >= 0) c1.c[d] else -1
    }

    /**
     * After "$", each part adds one segment: a bracketed index, a dotted name looked up by its
     * stored index, or a quoted key; parts equal to nc.h_2.a add nothing.
     */
    fun buildPath(): String {
        val e = this.number
        val c = this.data as Array<Any?>
        val f = StringBuilder("$")
        // The range is exclusive, so number is a count of used entries.
        val iterator = (0 until e).iterator()
        while (iterator.hasNext()) {
            val i = iterator.nextInt()
            val o1 = c.get(i)
            if (o1 is jc.e_2) {
                if (o1.c() == jc.h_2.m) {
                    // An index of -1 writes no bracket.
                    if ((this.extra as IntArray)[i] != -1) {
                        f.append("[")
                        f.append((this.extra as IntArray)[i])
                        f.append("]")
                    }
                } else {
                    val coord = (this.extra as IntArray)[i]
                    // A negative index skips the name segment.
                    if (coord >= 0) {
                        f.append(".")
                        f.append(o1.e(coord))
                    }
                }
                continue
            }
            if (o1 !== nc.h_2.a) {
                f.append("['")
                f.append(o1)
                f.append("']")
            }
        }
        return f.toString()
    }

    // Each span takes three longs: two packed int pairs and a word holding flags, child count and ids.
    fun addSpan(
        i: Int,
        le: Int,
        i3: Int,
        i4: Int,
        gm: Int,
        type: Int,
        isMarked: Boolean,
        isDone: Boolean,
        isVisited: Boolean,
        id: Int
    ) {
        val allVector = data as LongArray
        // The new span goes at the old number, and number grows by three before the capacity
        // check.
        val b = this.number
        this.number = b + 3
        val n = this.number
        if (allVector.size <= n) {
            // Capacity at least doubles, and extra grows to the same size so both arrays stay
            // aligned.
            val newMax = maxOf(allVector.size * 2, n)
            data = allVector.copyOf(newMax)
            extra = (extra as LongArray).copyOf(newMax)
        }
        val c = this.data as LongArray
        val b3 = b + 0
        // le fills the high 32 bits and i3 the low 32, masked so that a negative i3 cannot
        // overwrite the high half.
        c[b3] = (le.toLong() shl 32) or (i3.toLong() and 0xFFFFFFFFL)
        val b2 = b + 1
        c[b2] = (i4.toLong() shl 32) or (gm.toLong() and 0xFFFFFFFFL)
        val b1 = b + 2
        val i1 = type and 33554431
        val i2 = minOf(0, 1023)
        val flags =
            ((if (isVisited) 1L else 0L) shl 63) or ((if (isDone) 1L else 0L) shl 62) or
                ((if (isMarked) 1L else 0L) shl 61) or (1L shl 60) or (i2.toLong() shl 50)
        // The low 25 bits hold i and bits 25 to 49 hold type, each masked to 25 bits; bits 50 to
        // 59 hold a count, set to 0 here, bit 60 is set, and bits 61 to 63 hold the three
        // booleans.
        val a0 = ((i1.toLong() shl 25) or (i and 33554431).toLong())
        c[b1] = a0 or flags
        // A negative type skips the back-link search.
        if (type < 0) return
        var t1 = id
        // With id -1, the search starts at the span just before the new one.
        if (id == -1) t1 = b - 3
        val h = i1
        // Record the distance on the nearest earlier span with the same id.
        while (t1 >= 0) {
            val y = t1 + 2
            val s = c[y]
            if ((s.toInt() and 0x1FFFFFF) == h) {
                // Stores the distance in spans in bits 50 to 59, capped at 1023; a new span at 9
                // with a match at 0 stores 3.
                c[y] = (s and u2.a_2.a) or (minOf((b - t1) / 3, 1023).toLong() shl 50)
                break
            }
            t1 -= 3
        }
    }

    /**
     * Doubles the capacity of the path arrays, fills the new index array with -1, and hands the
     * old and new index arrays to b8.l_2.x0 before the new one replaces extra.
     */
    fun grow() {
        val allVector = data as Array<Any?>
        val newMax = number * 2
        data = allVector.copyOf(newMax)
        val index = IntArray(newMax)
        var i = 0
        while (i < newMax) {
            index[i] = -1
            i++
        }
        b8.l_2.x0(0, 0, 14, extra as IntArray, index)
        extra = index
    }

    fun setFlag(i: Int, flag: Boolean) {
        val i1 = i and 33554431

        val spanVector = data as LongArray
        val b = number

        var h = 0
        // Scans spans in steps of three and stops at the first one whose low 25 bits match i.
        while (h < spanVector.size - 2 && h < b) {
            val idx = h + 2
            val span = spanVector[idx]

            if ((span.toInt() and 33554431) == i1) {
                val f = flag.compareTo(false).toLong()
                // Clears bits 63 and 60, then sets both when flag is true and leaves both clear
                // when it is false.
                val value = span and 0x6FFFFFFFFFFFFFFFL
                spanVector[idx] = value or (f * Long.MIN_VALUE) or (f * 1152921504606846976L)
                break
            }
            h += 3
        }
    }

    /**
     * Adds i to the high half and k to the low half of both packed pairs of each span reached from
     * l, using extra as a stack.
     */
    fun shiftRange(l: Long, i: Int, k: Int) {
        val c = data as LongArray
        val d = extra as LongArray
        d[0] = l
        // Work stack of spans whose children still have to be shifted.
        var top = 1
        while (top > 0) {
            top--
            val span = d[top]
            val start = span.toInt() and 33554431
            var p = (span shr 25).toInt() and 33554431
            val childCount = (span shr 50).toInt() and 1023
            // A stored count of 1023 makes the scan run to number; otherwise it covers childCount
            // spans from p, so p 6 with count 2 ends before 12.
            val i2 = if (childCount == 1023) number else childCount * 3 + p

            if (p < 0) break
            while (p < c.size - 2 && p < i2) {
                // Only spans whose bits 25 to 49 equal the parent's low 25-bit field are shifted.
                if (((c[p + 2] shr 25).toInt() and 33554431) == start) {
                    val b5 = c[p + 0]
                    val c8 = c[p + 1]
                    val s = p + 2
                    val b4 = c[s]
                    c[p + 0] = ((b5.toInt() + k).toLong() and 0xffffffffL) or (((b5 shr 32).toInt() + i).toLong() shl 32)
                    c[p + 1] = ((c8.toInt() + k).toLong() and 0xffffffffL) or (((c8 shr 32).toInt() + i).toLong() shl 32)
                    // ORs bit 63 into bit 60 and leaves the other bits unchanged.
                    c[s] = (((b4 shr 63) and 1L) shl 60) or b4
                    if (((b4 shr 50).toInt() and 1023) > 0) {
                        // A span with children is pushed with the position after it in bits 25 to
                        // 49, so its children are scanned later from there.
                        val i4 = (((p + 2 + 1) and 33554431).toLong() shl 25) or (b4 and u2.a_2.b)
                        d[top++] = i4
                    }
                }
                p += 3
            }
        }
    }

    /**
     * Passes the four unpacked ints of the first span whose low 25 bits equal i; if none matches,
     * the action is not called.
     */
    fun forEachSpan(i: Int, action: p8.o_2) {
        val i1 = i and 33554431
        val allVector = data as LongArray
        val b = number
        var p = 0
        while (p < allVector.size - 2 && p < b) {
            if ((allVector[p + 2].toInt() and 33554431) == i1) {
                val b3 = allVector[p]
                val b4 = allVector[p + 1]
                action.v((b3 shr 32).toInt(), b3.toInt(), (b4 shr 32).toInt(), b4.toInt())
                break
            }
            p += 3
        }
    }

    /**
     * Only types 4 and 7 have custom text, and any data other than HTTP_1_0 is shown as HTTP/1.1.
     */
    override fun toString(): String {
        when (type) {
            4 -> return buildPath()
            7 -> with(StringBuilder()) {
                if (data == pc.q_2.HTTP_1_0) append("HTTP/1.0") else append("HTTP/1.1")
                append(' ').append(number).append(' ').append(extra as String)
                return toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun addEntry(
            i1: Payload,
            i: Int,
            i3: Int,
            i4: Int,
            type: Int,
            measuredBody: Int,
            frameId: Int,
            bit5Set: Boolean,
            isDone: Boolean,
            isVisited: Boolean,
            flags: Int
        ) {
            // The flag value 32 selects id -1.
            val noId = (flags and 32) != 0
            val id = if (noId) -1 else frameId
            i1.addSpan(i, i3, i4, type, measuredBody, id, bit5Set, isDone, isVisited, -1)
        }
    }
}
