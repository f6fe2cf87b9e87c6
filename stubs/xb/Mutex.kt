// Shims: xb.c_2 is kotlinx.coroutines.sync.MutexImpl (internal), seen by Kotlin callers as its public Mutex.
@file:Suppress("ClassName", "FunctionName")

package xb

import kotlinx.coroutines.sync.Mutex

typealias c_2 = Mutex

fun c_2(): Mutex = Mutex()
