// Shims: R8-minified names of androidx.compose.runtime.snapshots types for Kotlin callers. i1.v_2 holds
// Snapshot.Companion's members that Snapshot.withoutReadObservation inlines (e = currentThreadSnapshot,
// h = makeCurrentNonObservable, k = restoreNonObservable; internal in Kotlin, hence the suppression);
// Snapshot.e() is its readObserver. i1.h_2 is googleid's GoogleIdTokenParsingException (R8 put it here).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package i1

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

typealias u_2 = SnapshotStateList<Any?>
typealias x_2<K, V> = SnapshotStateMap<K, V>
typealias h_2 = GoogleIdTokenParsingException

object v_2 {
    fun e(): Snapshot? = Snapshot.currentThreadSnapshot

    fun h(previous: Snapshot?): Snapshot = Snapshot.makeCurrentNonObservable(previous)

    fun k(previous: Snapshot?, nonObservable: Snapshot, observer: ((Any) -> Unit)?) =
        Snapshot.restoreNonObservable(previous, nonObservable, observer)
}

fun Snapshot.e(): ((Any) -> Unit)? = readObserver
