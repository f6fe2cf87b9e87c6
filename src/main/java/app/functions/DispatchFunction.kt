/*
 * Implements one single-argument function whose behaviour is picked by the integer fixed when the
 * object is built, so one class serves many unrelated callbacks. Each branch casts its argument to
 * the type it expects, then builds a value from it, changes its fields, registers values on it, or
 * returns Unit. A mismatched argument fails with ClassCastException. Branches 8, 9 and 12 read
 * settings from the argument's b field and register header-related values, branches 15 to 20
 * compute text offsets, and branch 24 filters activities from the package manager.
 */
package app.functions

import a.d
import a8.h
import a8.i
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.functions.e0_2
import app.functions.s_2
import b8.B0
import b8.H0
import b8.o0
import b8.x0
import e7.i0_2
import e7.t0_2
import e7.x0_2
import app.chat.ui.f2_2
import java.nio.charset.Charset
import q7.r
import r8.M
import v.i1_2
import w2.l0_2
import w2.a
import w2.b
import w2.c
import w2.d
import t2.b

/** Function object whose behaviour is selected by [_index]. */
class DispatchFunction(index: Int) : (Any?) -> Any? {
    /**
     * Exposed as a plain public field, so Java callers read the index directly.
     */
    @JvmField
    val _index = index

    /**
     * Both arguments are discarded, so every object built this way runs branch 1 and returns Unit.
     */
    constructor(index: Int, source: s_2) : this(1)

    /**
     * The source is discarded, so every object built this way runs branch 5.
     */
    constructor(source: y6.c_2) : this(5)

    /**
     * Any index not listed, including negatives, falls through to the last branch.
     */
    override operator fun invoke(it: Any?): Any? {
        return when (_index) {
            0 -> {
                // The argument must be a list of at least two numbers, or destructuring throws;
                // for example [3, 40] yields e0_2(3, 40).
                val (firstVisibleItemIndex, firstVisibleItemScrollOffset) = it as List<*>
                e0_2(
                    (firstVisibleItemIndex as Number).toInt(),
                    (firstVisibleItemScrollOffset as Number).toInt()
                )
            }


            1 -> Unit
            2 -> {
                it as pc.o_2
                it.h = false
                it.i = false
                it.f = true
                Unit
            }

            3 -> {
                it as pc.p_2
                Unit
            }


            4 -> {
                it as f7.b_2

                it.a(e7.b_2.j, e7.d_2(3, null))
                it.a(e7.b_2.i, e7.e_2(2, null, 0))
                Unit
            }

            5 -> {
                it as e7.r_2
                // Each call appends another h_2 entry to a, so invoking this twice on the same
                // object leaves two entries.
                it.c = false
                it.a.add(e7.h_2(2, null))
                Unit
            }

            6 -> {
                it as f7.b_2
                it.a.o.f(j7.b_2.g, e7.a_2(3, null))
                Unit
            }


            7 -> {
                it as f7.b_2
                it.b as x0_2

                // The notice is issued only after the cast above confirms that b is an x0_2.
                e7.q_2.a().c(
                    "The SaveBodyPlugin plugin is deprecated and can be safely " +
                            "removed. Request bodies are now saved in memory by default for " +
                            "all non-streaming responses."
                )
                Unit
            }

            8 -> {
                it as f7.b_2


                val c0 = it.b as e7.r_2

                // Accept and accept-charset values pass through B0 before being registered, while
                // the encoding value is used as it is.
                val accept = c0.a.B0()
                val acceptCharset = c0.b.B0()
                val acceptEncoding = c0.c
                it.a(f7.g_2.j, e7.u_2(acceptEncoding, null))
                it.a(f7.g_2.i, e7.a_2(accept, null, 2))
                // The same converted charset value is registered under two keys, differing only in
                // the last argument, 0 or 1.
                it.a(e7.b_2.m, e7.v_2(acceptCharset, null, 0))
                it.a(e7.b_2.k, e7.v_2(acceptCharset, null, 1))
                Unit
            }

            9 -> {
                it as f7.b_2
                val c0 = it.b as e7.c0_2

                // qualityValues comes from c0.b ordered with comparator g0_2(1), and allCharset
                // keeps the entries of c0.a that are absent from c0.b, ordered with g0_2(0).
                val qualityValues = c0.b.x0()
                    .H0(e7.g0_2(1))
                val contentType = c0.c
                val allCharset = c0.a.filterNot { it in c0.b }
                    .H0(e7.g0_2(0))
                val headerValue =
                    buildString {
                        for (charset in allCharset) {
                            // A comma is added only after the first entry, so the value never
                            // starts with one.
                            if (isNotEmpty()) append(",")
                            append(charset.r())
                        }
                        for (pair in qualityValues) {
                            val charset = pair.h as Charset
                            val quality = (pair.i as Number).toFloat()
                            if (isNotEmpty()) append(",")
                            // A quality outside 0..1 makes check throw IllegalStateException while
                            // the header is being built.
                            check(quality.toDouble() in 0.0..1.0)
                            // The quality is scaled by 100 and passed through M, then divided by
                            // 100.0, so the q value is written as a Double.
                            val roundedQuality = (100 * quality).M() / 100.0
                            append(charset.r() + ";q=" + roundedQuality)
                        }
                        // Nothing listed: fall back to the default charset
                        if (isEmpty()) {
                            // Because of this fallback the header value is never empty, even when
                            // both lists are.
                            append(contentType.r())
                        }
                    }
                // Uses the first non-null of allCharset.o0(), the charset of qualityValues.o0(),
                // and mb.b_2.a.
                val charset = allCharset.o0() ?: (qualityValues.o0()?.h as Charset?) ?: mb.b_2.a

                it.a(e7.b_2.l, e7.e0_2(headerValue, charset, null))
                it.a(f7.g_2.k, e7.f0_2(contentType, null))
                Unit
            }

            10 -> {
                it as f7.b_2
                it.b as i0_2
                // The cast only checks that b is an i0_2; the registered value wraps the whole
                // argument.
                it.a(f7.g_2.i, e7.a_2(it, null, 3))
                Unit
            }

            11 -> {
                it as f7.b_2
                it.a(e7.b_2.n, e7.a_2(it, null, 4))
                Unit
            }

            12 -> {
                it as f7.b_2
                val config = it.b as t0_2
                val a = config.a
                val b = config.b
                val c = config.c
                it.a(
                    f7.g_2.i,
                    e7.m_2(a, b, c, null)
                )
                Unit
            }


            13 -> {
                it as l0_2
                Unit
            }

            14 -> {
                it as b3.w_2
                Unit
            }

            15 -> {
                it as r0.g0_2
                val text = it.g.i
                val index = it.f.toInt()


                // An index of zero or less gives -1 and so null. Otherwise the iterator result is
                // used unless the iterator is absent or returns a negative value, in which case
                // the start of the previous code point is used; for text "ab" at index 2 that
                // gives 1, so e_2(1, 0).
                val result = if (index > 0) {
                    val breakIterator = g0.y_2.u()
                    if (breakIterator == null) {
                        if (index > 0) text.offsetByCodePoints(index, -1) else -1
                    } else {
                        breakIterator.b(
                            text, index - 1
                        ).let { if (it < 0) if (index > 0) text.offsetByCodePoints(index, -1) else -1 else it }
                    }
                } else -1

                // The first slot holds how far back from f the boundary lies.
                if (result != -1) {
                    b3.e_2(it.f.toInt() - result, 0)
                } else null
            }

            16 -> {
                it as r0.g0_2
                val text = it.g.i
                val index = it.f.toInt()


                // For example, with f = 3 and q returning 5 the result is e_2(0, 2), and -1 gives
                // null.
                val nextBoundary = g0.y_2.q(index, text)
                if (nextBoundary != -1) {
                    b3.e_2(0, nextBoundary - it.f.toInt())
                } else null
            }

            17 -> {


                it as r0.g0_2
                // A null from e() gives null; otherwise the distance back from f goes in the first
                // slot, as in branch 19, while branches 18 and 20 put the forward distance in the
                // second slot.
                val maxLength = it.e()
                maxLength?.toInt()?.let { value -> b3.e_2(it.f.toInt() - value, 0) }
            }

            18 -> {

                it as r0.g0_2
                val maxLength = it.d()
                maxLength?.toInt()?.let { value -> b3.e_2(0, value - it.f.toInt()) }

            }

            19 -> {
                it as r0.g0_2
                val maxLength = it.c()
                maxLength?.toInt()?.let { max ->
                    b3.e_2(it.f.toInt() - max, 0)
                }
            }

            20 -> {
                it as r0.g0_2
                val maxLength = it.b()
                maxLength?.toInt()?.let { value -> b3.e_2(0, value - it.f.toInt()) }
            }

            21 -> {
                // The first element is cast to Float itself, not Number, so an Int there throws.
                val (sizeIndex, isVertical) = it as List<*>
                f2_2(
                    isVertical.let { if (it as Boolean) i1_2.Vertical else i1_2.Horizontal },
                    sizeIndex as Float
                )
            }

            22 -> {
                it as w2.e_2

                // A second entry is added only when a is a w2.o_2 whose b() has at least one of a,
                // b, c or d set; in every case d() is applied to the array.
                val font = it.a
                (if (font is w2.o_2) {
                    val fvsRecord = font.b()
                    if (fvsRecord != null && (fvsRecord.a != null || fvsRecord.b != null
                                || fvsRecord.c != null || fvsRecord.d != null)
                    ) {
                        // Styled link: add a range carrying the link's style, or a default one
                        val fvs =
                            (it.a as w2.o_2).b()?.a
                                ?: w2.g0_2()
                        // The added entry keeps b and c of the original and uses b().a, or a new
                        // g0_2 when that is null.
                        arrayOf(it, w2.e_2(fvs, it.b, it.c))
                    } else {
                        arrayOf(it)
                    }
                } else {
                    arrayOf(it)
                }).d()
            }

            23 -> {
                it as t2.a0_2


                it.b(t2.w_2.z, Unit)
                Unit
            }

            24 -> {
                it as Context
                // Returns activities handling ACTION_PROCESS_TEXT for text/plain. Entries from the
                // context's own package are always kept, while others must be exported and, if
                // they declare a permission, the context must hold it.
                it.packageManager
                    .queryIntentActivities(
                        Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0
                    )
                    .filter { resolveInfo ->
                        resolveInfo.activityInfo.packageName?.let { packageName ->
                            if (it.packageName == packageName) {
                                return@filter true
                            }
                        }
                        val info = resolveInfo.activityInfo
                        if (!info.exported) {
                            return@filter false
                        }
                        info.permission?.let { permission ->
                            // This is not the main package of the resolve info
                            // Check if the calling context has the permission to access another
                            // exported app's activity info.
                            if (it.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                                return@filter false
                            }
                        }
                        return@filter true
                    }
            }

            25 -> {
                h1.f_2(it as Map<*, *>)
            }


            // Returns the argument unchanged.
            26 -> it


            27 -> {
                // Every observer in i1.p_2.i runs while the lock i1.p_2.c is held, so an observer
                // that blocks delays other code synchronizing on that lock.
                synchronized(i1.p_2.c) {
                    val observers = i1.p_2.i as List<*>
                    for (index in 0 until observers.size) {
                        (observers[index] as (Any?) -> Any?).invoke(it)
                    }
                }
                Unit
            }


            28 -> {
                it as i1.m_2
                Unit
            }


            else -> {
                // Any other index casts the argument to q.s_2 and returns jd.dp.g of it.
                it as q.s_2
                jd.dp.g(it)
            }
        }

    }
}
