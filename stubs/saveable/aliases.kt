// Shims: the tree's human names for androidx.compose.runtime.saveable types (R8's h1.*), for Kotlin callers.
package saveable

typealias SaveableStateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
typealias SaveableStateRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry
