// Shim: o.k0_2 is androidx.collection.MutableScatterSet, for Kotlin callers; a = add. Also b0_2 =
// MutableObjectIntMap (g(value, key) = set, d = findKeyIndex, c = values), n0_2.a = the empty ObjectIntMap,
// f0_2 = MutableObjectList (a(e) = add, j = remove, fields a = content, b = size); findKeyIndex, values,
// content and _size are @PublishedApi internal in Kotlin, hence the suppression.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterSet
import androidx.collection.ObjectIntMap
import androidx.collection.ObjectList
import androidx.collection.emptyObjectIntMap

typealias k0_2 = MutableScatterSet<Any?>

fun MutableScatterSet<Any?>.a(element: Any?) = add(element)

typealias b0_2<K> = MutableObjectIntMap<K>

fun <K> MutableObjectIntMap<K>.g(value: Int, key: K) = set(key, value)

fun <K> ObjectIntMap<K>.d(key: K): Int = findKeyIndex(key)

val ObjectIntMap<*>.c: IntArray get() = values

object n0_2 {
    @JvmField val a: ObjectIntMap<Any?> = emptyObjectIntMap()
}

typealias f0_2<E> = MutableObjectList<E>

fun <E> MutableObjectList<E>.a(element: E) = add(element)

fun <E> MutableObjectList<E>.j(element: E) = remove(element)

val ObjectList<*>.a: Array<Any?> get() = this.content

val ObjectList<*>.b: Int get() = _size
