// Shims: made-up names under `runtime` for androidx.compose.runtime types, for Kotlin callers.
package runtime

typealias State<T> = androidx.compose.runtime.State<T>
typealias ReadableValue<T> = androidx.compose.runtime.State<T>
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
typealias ProduceStateScope = androidx.compose.runtime.ProduceStateScope<Any?>
typealias SnapshotMutableState = androidx.compose.runtime.snapshots.SnapshotMutableState<Any?>
