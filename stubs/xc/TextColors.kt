// Stand-in helper: Color.modulate (androidx.compose.ui.text.style, internal in Kotlin) on a packed
// color, for the Java shim xc.l_2 (z).
@file:JvmName("TextColors")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xc

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.modulate

fun modulate(color: Long, alpha: Float): Long = Color(color.toULong()).modulate(alpha).value.toLong()
