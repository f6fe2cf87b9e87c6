// Shim: R8-minified name of kotlinx.coroutines.channels.BufferOverflow for Kotlin callers.
@file:Suppress("ClassName")

package rb

typealias c_2 = kotlinx.coroutines.channels.BufferOverflow
