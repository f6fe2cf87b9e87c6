package events

import kotlinx.coroutines.channels.Channel

/** The app's one shared channel of events; CoroutineStep waits on it for the next one. */
object EventBus {
    val channel = Channel<Any?>(Channel.UNLIMITED)
}
