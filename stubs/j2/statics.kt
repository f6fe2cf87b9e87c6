// Shim: R8's static forms of ui.layout companions and facades (androidx.compose.ui.layout):
// d_2 = AlignmentLineKt (a/b = FirstBaseline/LastBaseline), h_2 = ContentScale.Companion (c = Crop),
// c1_2 = PinnableContainerKt (a = LocalPinnableContainer).
package j2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.LocalPinnableContainer

object d_2 {
    @JvmField val a: HorizontalAlignmentLine = FirstBaseline
    @JvmField val b: HorizontalAlignmentLine = LastBaseline
}

object h_2 {
    @JvmField val c: ContentScale = ContentScale.Crop
}

object c1_2 {
    @JvmField val a: ProvidableCompositionLocal<*> = LocalPinnableContainer
}
