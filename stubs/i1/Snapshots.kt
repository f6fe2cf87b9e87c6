// Shims: R8-minified names of androidx.compose.runtime.snapshots types for Kotlin callers.
@file:Suppress("ClassName")

package i1

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

typealias u_2 = SnapshotStateList<Any?>
typealias x_2<K, V> = SnapshotStateMap<K, V>
