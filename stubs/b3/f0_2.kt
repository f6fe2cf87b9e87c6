// Shim: R8's static form of VisualTransformation.Companion (androidx.compose.ui.text.input): a = None.
package b3

import androidx.compose.ui.text.input.VisualTransformation

object f0_2 {
    @JvmField val a: VisualTransformation = VisualTransformation.None
}
