// Shim: made-up name util.MathUtils for kotlin.math's roundToInt, for Kotlin callers (FontAppLambda).
package util

import kotlin.math.roundToInt

object MathUtils {
    fun roundToInt(value: Float): Int = value.roundToInt()
}
