// Shim helper: TextUnit's checkArithmetic is internal and has a mangled JVM name; kb.f_2 calls it here.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package kb

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.checkArithmetic

object TextUnitShim {
    @JvmStatic
    fun checkArithmetic(value: Long) = checkArithmetic(TextUnit(value))
}
