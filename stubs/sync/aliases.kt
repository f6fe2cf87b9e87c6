// Shim: the tree's human name for kotlinx.coroutines.sync.Mutex (R8's xb.c_2).
package sync

typealias Mutex = kotlinx.coroutines.sync.Mutex
