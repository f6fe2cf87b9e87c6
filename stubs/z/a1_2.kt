// Shim: R8's name for LayoutWeightElement(weight, fill) (androidx.compose.foundation.layout).
package z

import androidx.compose.ui.Modifier

fun a1_2(weight: Float, fill: Boolean): Modifier = Layouts.weight(weight, fill)
