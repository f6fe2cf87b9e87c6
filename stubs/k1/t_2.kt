// Shim: R8's k1.t_2, an androidx.compose.ui Modifier element built with no arguments (SectionsBoxContent's
// accent popup): taken as ZIndexElement with its one argument fixed (a guess: 1), so the popup draws over the keys.
package k1

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

fun t_2(): Modifier = Modifier.zIndex(1f)
