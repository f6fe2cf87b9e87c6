// Shim: R8's names for androidx.lifecycle types, for Kotlin callers: q_2 = Lifecycle, a = addObserver.
@file:Suppress("ClassName")

package androidx.lifecycle

typealias q_2 = Lifecycle

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
