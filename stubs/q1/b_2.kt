// Shim: R8's name for the value class Offset (androidx.compose.ui.geometry), for Java callers: this
// file's class b_2 boxes a packed value (b_2.b_2(packed), an Offset object); Kotlin callers see the typealias in aliases.kt.
@file:JvmName("b_2")

package q1

import androidx.compose.ui.geometry.Offset

@JvmName("b_2")
fun boxedOffset(packed: Long): Any = Offset(packed)
