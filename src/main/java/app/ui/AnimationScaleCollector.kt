package app.ui

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * collect suspends until the channel closes or the caller is cancelled.
 */
class AnimationScaleCollector(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val observer: ContentObserver,
    private val producer: ReceiveChannel<Unit>,
    private val context: Context
) {
    suspend fun collect(collector: FlowCollector<Float>) {
        // Registration happens before the loop so a change made while waiting for the first signal
        // still reaches the channel; notifyForDescendants is false, so only this exact uri
        // triggers.
        resolver.registerContentObserver(uri, false, observer)

        try {
            // Each signal from the observer re-reads the current scale.
            for (signal in producer) {
                // A missing setting reads as 1f, the normal animation speed.
                collector.emit(
                    Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
                )
            }
        } finally {
            // Stopping collection stops the loop, we need to clear the observer.
            resolver.unregisterContentObserver(observer)
        }
    }
}
