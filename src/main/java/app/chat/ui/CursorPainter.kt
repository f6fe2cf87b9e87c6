/*
 * Several one-argument callbacks share this class. The tag picks the body, and position is a
 * packed Long whose meaning depends on the tag. Tag 0 draws a handle image tinted through a blend
 * color filter, using position as the color. Tag 1 records cursor-handle semantics at position.
 * Tags 2 to 4 draw the content and then a rectangle over it. Tag 5 rounds a packed float pair to
 * an IntPosition. Any other tag passes position to a pending frame callback and resumes its
 * continuation.
 */
package app.chat.ui

import app.draw.DrawCacheScope
import app.graphics.BlendColorFilter
import app.handle.HandleDrawer
import app.node.NodeDrawScope
import app.runtime.BackgroundEntry
import app.selection.ComposedModifierKt
import app.selection.KeyValueHolder
import app.selection.SelectionAnchor
import app.semantics.SemanticsScope
import app.unit.IntPosition
import app.util.FloatMath
import kotlin.math.roundToInt

        class CursorPainter(val position: Long, val tag: Int) : (Any?) -> Any? {

            override fun invoke(p0: Any?): Any? = when (tag) {
                0 -> {
                    val graphicsLayerScope = p0 as DrawCacheScope
                    // the width sits in the upper 32 bits of the packed size
                    val radius =
                        Float.fromBits((graphicsLayerScope.cacheParams.size() shr 32).toInt()) / 2.0f
                    val image = FloatMath.handleImage(graphicsLayerScope, radius)
                    val filter = BlendColorFilter(position, 5)
                    graphicsLayerScope.onDrawWithContent(HandleDrawer(radius, image, filter, 1))
                }

                1 -> {
                    val semanticsScope = p0 as SemanticsScope
                    semanticsScope.set(
                        ComposedModifierKt.handleInfoKey, KeyValueHolder(
                            SelectionKind.Cursor, position,
                            SelectionAnchor.Middle, true
                        )
                    )
                    Unit
                }

                2, 3, 4 -> {
                    val contentDrawScope = p0 as NodeDrawScope
                    contentDrawScope.drawContent()
                    contentDrawScope.drawRect(position, blendMode = 5)
                    Unit
                }

                5 -> {
                    // The upper 32 bits hold x and the lower 32 bits hold y. For example, 10.6f
                    // and 3.2f round to 11 and 3 and are repacked. Masking the rounded y stops a
                    // negative value from sign-extending over the x bits.
                    val x = Float.fromBits((position shr 32).toInt())
                    val y = Float.fromBits((position and 0xffffffffL).toInt())
                    IntPosition(
                        (x.roundToInt().toLong() shl 32) or (y.roundToInt().toLong() and 0xffffffffL)
                    )
                }

                else -> {
                    val resizeEntry = p0 as BackgroundEntry
                    val callback = resizeEntry.onFrame
                    // Resumption happens only when both the callback and the continuation are
                    // present. runCatching turns an exception thrown by the callback into a failed
                    // result for the continuation instead of letting it propagate here.
                    if (callback != null) {
                        val sink = resizeEntry.continuation
                        if (sink != null) {
                            sink.resumeWith(runCatching { callback.invoke(position) })
                        }
                    }
                    Unit
                }
            }
        }
