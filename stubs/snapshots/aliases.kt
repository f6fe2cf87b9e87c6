// Shims: the tree's made-up names under `snapshots` for androidx.compose.runtime.snapshots, for Kotlin callers.
package snapshots

typealias SnapshotStateList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
typealias StateMap<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>
