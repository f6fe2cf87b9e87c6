// Shim: c5.a_2 is an R8-merged group of LifecycleEventObserver lambdas (constructor: class id, capture);
// id 1 hands each event to an app.ui.LifecycleHandler.
@file:Suppress("ClassName")

package c5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.LifecycleHandler

class a_2(val id: Int, val capture: Any?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        (capture as LifecycleHandler).onEvent(event)
    }
}
