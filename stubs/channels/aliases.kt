// Shims: the tree's human names for kotlinx.coroutines.channels types, used without type arguments.
package channels

typealias ReceiveChannel = kotlinx.coroutines.channels.ReceiveChannel<Any?>
typealias SendChannel = kotlinx.coroutines.channels.SendChannel<Any?>
