// Shim: R8's names for androidx.compose.runtime.collection.MutableVector and its members, for Kotlin callers:
// b_2 the type and its constructor (content; R8 dropped the constant size 0, as mutableVectorOf passes it),
// h = content (internal there), b = add, j = remove.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName", "FunctionName")

package y0

import androidx.compose.runtime.collection.MutableVector

typealias b_2<T> = MutableVector<T>

fun <T> b_2(content: Array<T?>): MutableVector<T> = MutableVector(content, 0)

val <T> MutableVector<T>.h: Array<T?> get() = this.content

fun <T> MutableVector<T>.b(element: T) = add(element)

fun <T> MutableVector<T>.j(element: T) = remove(element)
