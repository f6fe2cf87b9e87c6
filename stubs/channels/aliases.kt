// Shims: the tree's made-up names under `channels` for kotlinx.coroutines.channels, for Kotlin callers.
package channels

typealias ReceiveChannel = kotlinx.coroutines.channels.ReceiveChannel<Any?>
typealias SendChannel = kotlinx.coroutines.channels.SendChannel<Any?>
