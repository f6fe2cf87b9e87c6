// Shim: R8's names for androidx.compose.runtime.collection.MutableVector members, for Kotlin callers:
// b = add, j = remove.
package y0

import androidx.compose.runtime.collection.MutableVector

fun <T> MutableVector<T>.b(element: T) = add(element)

fun <T> MutableVector<T>.j(element: T) = remove(element)
