// Shim: h1.e_2 is an R8-merged group of DisposableEffectResults (constructor: captures, class id last);
// id 1 takes the lifecycle observer it was given off its lifecycle.
@file:Suppress("ClassName")

package h1

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class e_2(val lifecycle: Lifecycle, val observer: LifecycleObserver, val handler: Any?, val id: Int) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
