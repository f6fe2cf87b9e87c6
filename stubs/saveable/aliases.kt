// Shims: the tree's made-up names under `saveable` for androidx.compose.runtime.saveable, for Kotlin callers.
package saveable

typealias SaveableStateRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry
typealias SaveableStateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
