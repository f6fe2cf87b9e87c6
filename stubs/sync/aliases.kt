// Shims: the tree's made-up names under `sync` for kotlinx.coroutines.sync, for Kotlin callers.
package sync

typealias Mutex = kotlinx.coroutines.sync.Mutex
