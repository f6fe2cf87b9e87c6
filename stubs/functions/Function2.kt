// Shim: the tree's human name for kotlin.jvm.functions.Function2 (R8's p8.m_2).
package functions

typealias Function2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
