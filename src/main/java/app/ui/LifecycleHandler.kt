package app.ui

import androidx.lifecycle.Lifecycle

/** Takes the lifecycle events of the owner it is registered with (through c5.a_2). */
fun interface LifecycleHandler {
    fun onEvent(event: Lifecycle.Event)
}
