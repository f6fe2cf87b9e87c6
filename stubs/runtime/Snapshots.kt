// Shims: the tree's human names for androidx.compose.runtime types that callers use without type arguments
// (standing for Any?), and SnapshotStateKt's snapshotFlow, for Kotlin callers.
package runtime

typealias SnapshotMutableState = androidx.compose.runtime.snapshots.SnapshotMutableState<Any?>
typealias ProduceStateScope = androidx.compose.runtime.ProduceStateScope<Any?>

object SnapshotStateKt {
    fun snapshotFlow(block: () -> Any?) = androidx.compose.runtime.snapshotFlow(block)
}
