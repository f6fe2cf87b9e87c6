// Shims: the tree's made-up names under `flows` for kotlinx.coroutines.flow, for Kotlin callers.
package flows

typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
