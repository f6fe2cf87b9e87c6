// Shim: the tree's human name for kotlin.coroutines.jvm.internal.SuspendLambda (R8's g8.j_2, internal in Kotlin).
package lambdas

typealias SuspendLambda = g8.j_2
