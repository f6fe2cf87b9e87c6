// Shim: the tree's human name for androidx.compose.runtime.snapshots.SnapshotStateList (R8's i1.u_2), used
// without type arguments.
package snapshots

typealias SnapshotStateList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
