// Shims: the tree's human names for androidx.compose.runtime types (R8's w0.*), for Kotlin callers; the ones
// callers use without type arguments stand for Any?. SnapshotStateKt holds snapshotFlow.
package runtime

typealias State<T> = androidx.compose.runtime.State<T>
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias SnapshotMutableState = androidx.compose.runtime.snapshots.SnapshotMutableState<Any?>
typealias ProduceStateScope = androidx.compose.runtime.ProduceStateScope<Any?>

object SnapshotStateKt {
    fun snapshotFlow(block: () -> Any?) = androidx.compose.runtime.snapshotFlow(block)
}
