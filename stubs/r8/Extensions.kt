// Shim: kotlin.math's roundToInt, imported by R8's name (as r8.b_2.M) as an extension.
package r8

import kotlin.math.roundToInt

fun Float.M(): Int = roundToInt()
