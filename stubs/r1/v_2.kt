// Shim: R8's name for ColorMatrixColorFilter (androidx.compose.ui.graphics), for Kotlin callers:
// v_2(platform filter) is its private constructor, which Compose reaches through asComposeColorFilter;
// b is its private copy of the matrix, which R8's code sets after it. That copy is only a cache: the
// filter reads its matrix back from the platform filter, so setting it changes nothing here.
package r1

import androidx.compose.ui.graphics.ColorMatrixColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter

typealias v_2 = ColorMatrixColorFilter

fun v_2(filter: android.graphics.ColorMatrixColorFilter): ColorMatrixColorFilter =
    filter.asComposeColorFilter() as ColorMatrixColorFilter

var ColorMatrixColorFilter.b: FloatArray
    get() = copyColorMatrix().values
    set(@Suppress("UNUSED_PARAMETER") matrix) {}
