// Shim: the tree's made-up name (package layout) for foundation.layout's fillMaxSize() as a ready
// Modifier, for Java callers.
package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object ModifierHelper {
    @JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()
}
