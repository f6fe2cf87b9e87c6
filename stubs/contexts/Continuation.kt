// Shim: the tree's human name for kotlin.coroutines.Continuation (R8's e8.c_2).
package contexts

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
