// Shim: o.k0_2 is androidx.collection.MutableScatterSet, for Kotlin callers; a = add.
@file:Suppress("ClassName")

package o

import androidx.collection.MutableScatterSet

typealias k0_2 = MutableScatterSet<Any?>

fun MutableScatterSet<Any?>.a(element: Any?) = add(element)
