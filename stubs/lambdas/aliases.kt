// Shim: the tree's made-up name `lambdas.SuspendLambda` (kotlin.coroutines.jvm.internal, internal) for Kotlin
// callers: a thin alias of the g8.j_2 shim.
package lambdas

typealias SuspendLambda = g8.j_2
