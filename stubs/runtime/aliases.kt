// Shims: made-up names under `runtime` for androidx.compose.runtime types, for Kotlin callers.
package runtime

typealias State<T> = androidx.compose.runtime.State<T>
typealias ReadableValue<T> = androidx.compose.runtime.State<T>
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
typealias ProduceStateScope = androidx.compose.runtime.ProduceStateScope<Any?>
typealias SnapshotMutableState = androidx.compose.runtime.snapshots.SnapshotMutableState<Any?>

// IntCell: a MutableIntState (w0.b1_2) read and set as get()/set() (TaskLambda's setup countdown).
typealias IntCell = androidx.compose.runtime.MutableIntState

fun androidx.compose.runtime.MutableIntState.get(): Int = intValue

fun androidx.compose.runtime.MutableIntState.set(value: Int) {
    intValue = value
}
