// Shim: made-up names the decompiler left in foundation's layout package (z) for the plain Modifier that
// TextFieldLambda pads: PointerKeyOptions is that Modifier, ModifierHelper.keyOptions its one value.
package z

import androidx.compose.ui.Modifier

class PointerKeyOptions : Modifier by Modifier

object ModifierHelper {
    @JvmField val keyOptions = PointerKeyOptions()
}
