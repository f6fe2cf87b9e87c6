/*
 * Runs one of many small tasks chosen by opcode. Each task casts the stored arg1 and arg2 to the
 * types it needs, so an opcode paired with the wrong arguments throws ClassCastException. Several
 * tasks write into a state or a Ref.ObjectRef passed in as an argument and return Unit. Others
 * return a computed value, such as a substring of a URL string, a map from names to descriptor
 * indices, or an x and y packed into a q1.b_2. Nothing is kept between calls except what the
 * arguments hold.
 */
package app.ui

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import kotlin.jvm.internal.Ref
import w0.*
import a8.*
import e1.*
import mc.names
import i3.a

class TaskFunction(
    val opcode: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Unlisted opcodes, such as 15 or 0 to 4, reach the else branch, which expects an o.k0_2
        // and a w0.x_2.
        when (opcode) {
            5 -> {
                val generatorJob = arg1 as kd.j_2
                val isRunning = arg2 as String
                generatorJob.a_3.value = isRunning
            }
            6 -> {
                val selectedIndex = arg1 as Ref.ObjectRef<Any?>
                val value = arg2 as Function0<*>
                // The caller reads the produced value from selectedIndex.element once invoke
                // returns.
                selectedIndex.element = value.invoke()
            }
            7 -> {
                val resultIndex = arg1 as n0.d_2
                val get = arg2 as Function0<*>
                val indexHeader = y8.m4_2.Y(resultIndex.g0(get.invoke() as j2.u_2))
                val mh = i3.j_2(indexHeader)
                return mh
            }
            8 -> {
                val tooltipState = arg1 as j0.d_2
                val onAnimationValueChange = arg2 as j0.g_2
                tooltipState.d.invoke(onAnimationValueChange)
            }
            9 -> {
                val context = arg1 as Context
                val result = arg2 as TextClassification
                val text = result.text
                // The request code is the hash of the classified text, or 0 when the text is null,
                // so equal texts give equal request codes.
                val requestCode = text?.hashCode() ?: 0
                val pendingIntent = PendingIntent.getActivity(context, requestCode, result.intent, 201326592)
                // On API 34 and up, the intent is sent with options built from
                // ActivityOptions.makeBasic() through d4.n_2.b, and a CanceledException is logged
                // instead of thrown. Below 34 it is sent plainly, and such an exception
                // propagates.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(d4.n_2.b(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
            }
            10 -> {
                val tagFilter = arg1 as lc.v_2
                val tag = arg2 as String
                val entries = tagFilter.a
                // The result is created with the tag and the entry count, then receives each
                // entry's name in index order.
                val result: lc.r0_2 = lc.u_2(tag, entries.size)

                for (i in entries.indices) {
                    result.k(entries[i].name)
                }

                return result
            }
            11 -> {
                val ranks = arg1 as ArrayList<*>
                val nextChar = arg2 as m7.b0_2
                val urlString = nextChar.l
                if (!ranks.isEmpty()) {
                    // ranks is checked only for emptiness. C0 is given '/' and a start of
                    // nextChar.o.h.length + 3, so a five-character nextChar.o.h gives a start of
                    // 8.
                    val startIndex = mb.k_2.C0(urlString, '/', nextChar.o.h.length + 3, 4)
                    if (startIndex != -1) {
                        val endIndex = mb.k_2.E0(urlString, charArrayOf('?', '#'), startIndex, false)
                        // The substring runs to endIndex, or to the end when E0 returns -1. An
                        // empty ranks or a -1 from C0 yields an empty string.
                        return if (endIndex == -1) {
                            urlString.substring(startIndex)
                        } else {
                            urlString.substring(startIndex, endIndex)
                        }
                    }
                }
                return ""
            }
            12 -> {
                val textHolder = arg1 as mb.i_2
                val message = arg2 as CharSequence
                return textHolder.a(message)
            }
            13 -> {
                val styleDescriptor = arg1 as jc.e_2
                val contextCount = arg2 as mc.c_2
                val descriptors = LinkedHashMap<String, Int>()
                nc.g_2.n(styleDescriptor, contextCount)
                val descriptorCount = styleDescriptor.d()

                // Each descriptor index contributes the names of the mc.u_2 that b8.p_2.F0 returns
                // for its list of annotations. Indices with no such item, or with null names, add
                // nothing.
                for (descriptorIndex in 0 until descriptorCount) {
                    val listResult = styleDescriptor.h(descriptorIndex)
                    val listDescriptor = ArrayList<Any?>()

                    for (annotation in listResult) {
                        if (annotation is mc.u_2) {
                            listDescriptor.add(annotation)
                        }
                    }

                    val item = b8.p_2.F0(listDescriptor) as mc.u_2?
                    if (item != null) {
                        val names = item.names()
                        if (names != null) {
                            for (nameIndex in names) {
                                // The label only shapes the error message.
                                val target: String = if (styleDescriptor.c() == jc.g_2.m) {
                                    "enum value"
                                } else {
                                    "property"
                                }

                                // Any repeated name throws ic.f_2, even a repeat within one
                                // descriptor's names. If descriptors 0 and 2 both list "a", the
                                // map holds a to 0 and index 2 throws, naming both.
                                if (descriptors.containsKey(nameIndex)) {
                                    val name = "The suggested name '" + nameIndex + "' for " + target + " " +
                                        styleDescriptor.e(descriptorIndex) + " is already one of the names for " +
                                        target + " " +
                                        styleDescriptor.e((b8.c0_2.s0(nameIndex, descriptors) as Number).toInt()) +
                                        " in " + styleDescriptor
                                    throw ic.f_2(name)
                                }

                                val index = descriptorIndex
                                descriptors[nameIndex] = index
                            }
                        }
                    }
                }

                // An empty map is never returned; b8.x_2.h takes its place.
                return if (descriptors.isEmpty()) b8.x_2.h else descriptors
            }
            // The value of h is discarded; this branch ends with the shared return of Unit.
            14 -> (arg1 as rb.i_2).h(arg2)
            16 -> {
                val destinationHolder = arg1 as r0.n0_2
                val source = arg2 as w0.v0_2
                val visibilityMask = (source.value as i3.l_2).a
                val result = destinationHolder.i()
                // packed is returned with this starting value whenever a lookup below is null, the
                // text is empty or the distance check fails.
                var packed = 9205357640488583168L

                if (result != null) {
                    val position = result.a
                    val text = destinationHolder.m()
                    if (text != null && text.i.length != 0) {
                        val handle = destinationHolder.q.value as g0.t0_2?
                        val mode = if (handle == null) {
                            -1
                        } else {
                            // The handle's ordinal picks a mode from the switch map; no handle
                            // gives -1, which skips the rest.
                            r0.p0_2.`$SwitchMap$g0$t0_2`[handle.ordinal]
                        }

                        if (mode != -1) {
                            val selectedOffset: Long
                            // Modes 1 and 2 take the high 32 bits of destinationHolder.n().b and
                            // mode 3 the low 32 bits; any other mode throws a8.g_2.
                            if (mode != 1 && mode != 2) {
                                if (mode != 3) {
                                    throw a8.g_2()
                                }
                                selectedOffset = destinationHolder.n().b and 0xffffffffL
                            } else {
                                selectedOffset = destinationHolder.n().b shr 32
                            }

                            val selectedOptionId = selectedOffset.toInt()
                            val layoutHolder = destinationHolder.d
                            if (layoutHolder != null) {
                                val floatView = layoutHolder.d()
                                if (floatView != null) {
                                    val textHolder = destinationHolder.d
                                    if (textHolder != null) {
                                        val content = textHolder.a.a
                                        if (content != null) {
                                            // Called with the offset before any coordinate is
                                            // computed, and only when layoutHolder, floatView and
                                            // content are all present.
                                            destinationHolder.b.a(selectedOptionId)
                                            val elementIndex = q7.h_2.j(selectedOptionId, 0, content.i.length)
                                            val pointerX = java.lang.Float.intBitsToFloat((floatView.d(position) shr 32).toInt())
                                            val layout = floatView.a
                                            val paragraphs = layout.b
                                            val lineIndex = paragraphs.d(elementIndex)
                                            val preferenceId2 = layout.e(lineIndex)
                                            val preferenceId3 = layout.f(lineIndex)
                                            // The bounds are the smaller and larger of layout.e
                                            // and layout.f for the line holding elementIndex, so
                                            // they stay ordered either way round.
                                            val normalizedValue = q7.h_2.i(
                                                pointerX,
                                                Math.min(preferenceId2, preferenceId3),
                                                Math.max(preferenceId2, preferenceId3),
                                            )

                                            // The point is kept when i3.l_2.a holds for
                                            // visibilityMask and 0L, or when pointerX lies within
                                            // half the mask's high 32 bits of normalizedValue. The
                                            // halving is integer division, so 41 allows a distance
                                            // of 20.
                                            if (i3.l_2.a(visibilityMask, 0L) ||
                                                !(Math.abs(pointerX - normalizedValue) > (visibilityMask shr 32).toInt() / 2)
                                            ) {
                                                val lineTop = paragraphs.f(lineIndex)
                                                // y is halfway between paragraphs.f and paragraphs.b
                                                // for the line: with 100 and 140 it is 120.
                                                val currentLine = (paragraphs.b(lineIndex) - lineTop) / 2 + lineTop
                                                // Packs x into the high and y into the low 32 bits.
                                                packed = (normalizedValue.toRawBits().toLong() shl 32) or
                                                    (currentLine.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                return q1.b_2(packed)
            }
            17 -> {
                val header = arg1 as t.o_2
                val linkedHashMap = arg2 as l2.i0_2
                header.B = header.w.a(
                    linkedHashMap.h.c(),
                    linkedHashMap.getLayoutDirection(),
                    linkedHashMap,
                )
            }
            18 -> {
                val endVoiceConfig = arg1 as Ref.ObjectRef<Any?>
                val remoteVoiceConfigManager = arg2 as t.j0_2
                endVoiceConfig.element = l2.l_2.h(
                    remoteVoiceConfigManager,
                    j2.c1_2.a,
                )
            }
            19 -> {
                val prerequisiteLinks = arg1 as f7.c_2
                val targetHeight = arg2 as w0.q1_2
                // targetHeight runs only when get() on prerequisiteLinks.i returns 0.
                if ((prerequisiteLinks.i as e1.a_2).get() == 0) {
                    targetHeight.invoke()
                }
            }
            else -> {
                val preferenceList = arg1 as o.k0_2
                val recyclerView = arg2 as w0.x_2
                val keys = preferenceList.b
                val values = preferenceList.a
                // Each Long in values covers eight bytes, and byte offset of group index pairs
                // with keys[index * 8 + offset]. With fewer than two groups nothing is visited.
                val baseIndex = values.size - 2

                // Visits every element whose metadata byte marks a filled slot.
                if (baseIndex >= 0) {
                    var index = 0

                    while (true) {
                        var longValue = values[index]

                        if (longValue.inv() shl 7 and longValue and -9187201950435737472L != -9187201950435737472L) {
                            // limit is 8 for groups before baseIndex and 7 at baseIndex, because
                            // the complement's sign bit survives the shift only when index equals
                            // baseIndex. With baseIndex 3, groups 0 to 2 scan eight bytes and
                            // group 3 scans seven.
                            val limit = 8 - (index - baseIndex).inv().ushr(31)

                            for (offset in 0 until limit) {
                                // A low byte under 128 passes its key to recyclerView.A; the shift
                                // then brings the next byte down.
                                if (255L and longValue < 128L) {
                                    recyclerView.A(keys[(index shl 3) + offset])
                                }
                                longValue = longValue shr 8
                            }

                            // A short scan happens only at baseIndex, so this return and the one
                            // below both end the walk after that group.
                            if (limit != 8) {
                                return Unit
                            }
                        }

                        if (index == baseIndex) {
                            return Unit
                        }

                        ++index
                    }
                }
            }
        }

        return Unit
    }
}
