// Shim: SnapshotStateKt's snapshotFlow under the tree's human name, for Kotlin callers (the runtime type
// names are in aliases.kt).
package runtime

object SnapshotStateKt {
    fun snapshotFlow(block: () -> Any?) = androidx.compose.runtime.snapshotFlow(block)
}
