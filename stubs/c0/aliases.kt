// Shim: c0.o_2 is BringIntoViewRequestPriorityQueue (androidx.compose.foundation.gestures, internal
// there, hence the suppression), for Kotlin callers; a = its request vector (private, read reflectively).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "ClassName", "UNCHECKED_CAST")

package c0

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.runtime.collection.MutableVector

typealias o_2 = BringIntoViewRequestPriorityQueue

val BringIntoViewRequestPriorityQueue.a: MutableVector<Any?>
    get() = javaClass.getDeclaredField("requests").apply { isAccessible = true }.get(this) as MutableVector<Any?>
