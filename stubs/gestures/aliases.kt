// Shim: the tree's made-up name `gestures.ScrollScope` for foundation's ScrollScope, for Kotlin callers.
package gestures

typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope
