// Shim: Canvas called with an explicit Composer and changed flags (the tree's lambda groups, which
// Kotlin source can't otherwise do), beside the real overloads so their import names it too.
@file:JvmName("CanvasCalls")

package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Canvas(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
    t.Foundation.canvas(modifier, onDraw, composer, changed)
