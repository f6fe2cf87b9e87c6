// Shim: w0.l_2 is Composer.Companion; its static `a` is Composer.Empty.
@file:Suppress("ClassName")

package w0

import androidx.compose.runtime.Composer

object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}
